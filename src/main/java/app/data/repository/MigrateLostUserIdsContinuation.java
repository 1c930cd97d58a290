/*
 * Resumes LostUserDataMigrator.migrateLostUserIds after it suspends. The migrator field is a
 * separate slot from owner and is free for the method to fill.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link LostUserDataMigrator#migrateLostUserIds}. */
public final class MigrateLostUserIdsContinuation extends ContinuationImpl {
    public LostUserDataMigrator migrator;
    public Object result;
    public int label;
    public final LostUserDataMigrator owner;

    public MigrateLostUserIdsContinuation(LostUserDataMigrator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption through the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateLostUserIds(this);
    }
}
