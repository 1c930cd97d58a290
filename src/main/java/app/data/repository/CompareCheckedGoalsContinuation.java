/*
 * Lets SyncCoordinator.compareCheckedGoals resume where it suspended, with coordinator and items
 * kept between steps.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#compareCheckedGoals}. */
public final class CompareCheckedGoalsContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public List items;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public CompareCheckedGoalsContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so the method can tell it apart
        // from a fresh continuation passed in by a caller.
        this.label |= Integer.MIN_VALUE;
        return this.owner.compareCheckedGoals(this);
    }
}
