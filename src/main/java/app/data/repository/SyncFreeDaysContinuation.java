/*
 * Resumes SyncCoordinator.syncFreeDays after each suspension, with coordinator and items slots for
 * values kept between steps.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#syncFreeDays}. */
public final class SyncFreeDaysContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public List items;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public SyncFreeDaysContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this entry as a resumption, so it is not mistaken for a caller's
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncFreeDays(this);
    }
}
