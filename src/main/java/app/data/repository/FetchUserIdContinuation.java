/*
 * Re-enters SyncCoordinator.fetchUserId after each suspension, passing itself back as the method's
 * only argument, with result and label as its sole state.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#fetchUserId}. */
public final class FetchUserIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The coordinator whose fetchUserId is called on every resumption.
     */
    public final SyncCoordinator owner;

    public FetchUserIdContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserId(this);
    }
}
