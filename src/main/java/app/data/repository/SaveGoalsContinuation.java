/*
 * Resumes SyncCoordinator.saveGoals once its awaited call completes. It has a coordinator slot
 * besides the final owner reference.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#saveGoals}. */
public final class SaveGoalsContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public SaveGoalsContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit separates a resumption from a first call that passes in a caller's
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveGoals(this);
    }
}
