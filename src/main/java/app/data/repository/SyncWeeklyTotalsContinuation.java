/*
 * Resumes SyncCoordinator.syncWeeklyTotals when its awaited call completes. A coordinator slot and
 * an untyped firstValue slot are available between steps.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#syncWeeklyTotals}. */
public final class SyncWeeklyTotalsContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public Object firstValue;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public SyncWeeklyTotalsContinuation(SyncCoordinator owner, Continuation continuation) {
        // The caller's continuation becomes the completion and receives the final value of
        // syncWeeklyTotals.
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncWeeklyTotals(this);
    }
}
