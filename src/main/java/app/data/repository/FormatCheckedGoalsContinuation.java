/*
 * Drives SyncCoordinator.formatCheckedGoals past each suspension by calling it again with this
 * object and the delivered result.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#formatCheckedGoals}. */
public final class FormatCheckedGoalsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public FormatCheckedGoalsContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit tells the method it is resuming, not starting with a caller's continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.formatCheckedGoals(this);
    }
}
