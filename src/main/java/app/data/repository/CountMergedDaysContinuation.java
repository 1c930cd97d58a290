/*
 * Resumes LostUserDataMigrator.countMergedDays each time an awaited call completes, with
 * firstValue as an untyped slot kept between steps.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link LostUserDataMigrator#countMergedDays}. */
public final class CountMergedDaysContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object result;
    public int label;
    public final LostUserDataMigrator owner;

    public CountMergedDaysContinuation(LostUserDataMigrator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Holds the value or failure this object was resumed with, so the method can read it when
        // it is re-entered.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.countMergedDays(this);
    }
}
