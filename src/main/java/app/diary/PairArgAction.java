/*
 * Mediator callback that, on a new value, reads the current value of one other LiveData, passes
 * both to a two-argument action and sets the result on the target.
 */
package app.diary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairArgAction implements Function1<Object, Object> {
    /**
     * Mode 0 passes the incoming value first and the source's value second. Any other mode swaps
     * them, so with the source holding s and a new value v, mode 1 calls action(s, v).
     */
    public final int mode;
    public final MediatorLiveData target;
    public final Function2 action;
    public final LiveData source;

    public PairArgAction(MediatorLiveData target, Function2 action, LiveData source, int mode) {
        this.mode = mode;
        this.target = target;
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Object oParam = source.getValue();
                Object result = action.invoke(value, oParam);
                target.setValue(result);
                break;
            default:
                Object oParam2 = source.getValue();
                Object result_2 = action.invoke(oParam2, value);
                target.setValue(result_2);
                break;
        }
        return Unit.INSTANCE;
    }
}
