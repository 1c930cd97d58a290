/*
 * Resumes LostUserDataMigrator.loadRemainingDays after each suspension. firstValue and items give
 * it room to keep an untyped value and a list between steps.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link LostUserDataMigrator#loadRemainingDays}. */
public final class LoadRemainingDaysContinuation extends ContinuationImpl {
    public Object firstValue;
    public List items;
    public Object result;
    public int label;
    public final LostUserDataMigrator owner;

    public LoadRemainingDaysContinuation(LostUserDataMigrator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The delivered value or failure is stored first, so it is in place when the method is
        // re-entered.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRemainingDays(this);
    }
}
