/*
 * Resumes SyncCoordinator.compareCheckedFreeDays after it suspends. invokeSuspend stores the
 * delivered result, flags label and calls that method again with this object. The coordinator and
 * items fields give the method room for values it needs after the wait.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#compareCheckedFreeDays}. */
public final class CompareCheckedFreeDaysContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public List items;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public CompareCheckedFreeDaysContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.compareCheckedFreeDays(this);
    }
}
