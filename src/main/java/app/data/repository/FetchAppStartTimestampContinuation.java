/*
 * Resumes SyncCoordinator.fetchAppStartTimestamp with the value of its awaited call; it keeps no
 * locals besides result and label.
 */
package app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#fetchAppStartTimestamp}. */
public final class FetchAppStartTimestampContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public FetchAppStartTimestampContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on resumption lets the method distinguish this object from a
        // continuation supplied by a caller.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAppStartTimestamp(this);
    }
}
