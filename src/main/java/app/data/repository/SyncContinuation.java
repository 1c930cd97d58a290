/*
 * Resumes LostUserDataMigrator.updateEarliestStartDay after each suspension. Its fields give that
 * method room, across waits, for two Long arrays, an int index, an untyped value and a days list.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link LostUserDataMigrator#updateEarliestStartDay}. */
public final class SyncContinuation extends ContinuationImpl {
    public LostUserDataMigrator migrator;
    public Object spilledValue;
    public List spilledDays;
    public Long[] firstIds;
    public Long[] secondIds;
    public int index;
    public Object result;
    public int label;
    public final LostUserDataMigrator owner;

    public SyncContinuation(LostUserDataMigrator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // This calls updateEarliestStartDay, not a method named after this class.
        return this.owner.updateEarliestStartDay(this);
    }
}
