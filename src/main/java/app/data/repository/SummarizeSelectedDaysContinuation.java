/*
 * Resumes SyncCoordinator.summarizeSelectedDays after a suspension; it keeps nothing but result
 * and label across the wait.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#summarizeSelectedDays}. */
public final class SummarizeSelectedDaysContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public SummarizeSelectedDaysContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry, so the method finds the awaited value or failure on this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.summarizeSelectedDays(this);
    }
}
