/*
 * Re-enters SyncCoordinator.fetchAcceptedDays when the call it awaits completes; result and label
 * are the only state carried across.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#fetchAcceptedDays}. */
public final class FetchAcceptedDaysContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public FetchAcceptedDaysContinuation(SyncCoordinator owner, Continuation continuation) {
        // The caller's continuation is kept as the completion and receives the method's final
        // value.
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAcceptedDays(this);
    }
}
