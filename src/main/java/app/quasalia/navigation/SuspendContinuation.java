/*
 * Continuation for a suspending FlowDelegate.emit call: result holds the value it is resumed with,
 * label holds its state, and invokeSuspend re-enters emit with this object.
 */
package app.quasalia.navigation;

import app.flow.FlowDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final FlowDelegate delegate;
    public int label;
    public Object result;

    public SuspendContinuation(FlowDelegate flowDelegate, Continuation continuation) {
        super(continuation);
        this.delegate = flowDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // emit's return value, which may be the suspension marker, is handed back unchanged.
        return this.delegate.emit(null, this);
    }
}
