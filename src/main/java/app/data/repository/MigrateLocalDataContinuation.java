/*
 * Resumes SyncCoordinator.migrateLocalData after each suspension, with two untyped slots and a
 * list available for values it needs later.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State-machine continuation for {@link SyncCoordinator#migrateLocalData}. */
public final class MigrateLocalDataContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public List items;
    public Object result;
    public int label;
    /**
     * Target of every resumption call.
     */
    public final SyncCoordinator owner;

    /**
     * The caller's continuation is the completion that receives the final outcome of
     * migrateLocalData.
     */
    public MigrateLocalDataContinuation(SyncCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateLocalData(this);
    }
}
