/*
 * Resumes SyncCoordinator.syncAgeAndGender after each suspension. A coordinator slot and a
 * UserData slot hold values needed after the wait.
 */
package app.data.repository;

import com.galmevex.quasalia.data.models.UserData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#syncAgeAndGender}. */
public final class SyncAgeAndGenderContinuation extends ContinuationImpl {
    public SyncCoordinator coordinator;
    public UserData userData;
    public Object result;
    public int label;
    public final SyncCoordinator owner;

    /**
     * owner receives each resumption; continuation is the caller's and is kept as the completion
     * for the final result.
     */
    public SyncAgeAndGenderContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAgeAndGender(this);
    }
}
