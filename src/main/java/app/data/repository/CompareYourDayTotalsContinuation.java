/*
 * Carries SyncCoordinator.compareYourDayTotals across its suspensions. Two UserData fields and a
 * days list give it room for the values it needs after resuming.
 */
package app.data.repository;

import com.galmevex.quasalia.data.models.UserData;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#compareYourDayTotals}. */
public final class CompareYourDayTotalsContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public UserData userData;
    public UserData otherUserData;
    public List days;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    public CompareYourDayTotalsContinuation(SyncCoordinator owner, Continuation continuation) {
        // The caller's continuation becomes the completion, which is resumed once
        // compareYourDayTotals returns a final result instead of suspending.
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.compareYourDayTotals(this);
    }
}
