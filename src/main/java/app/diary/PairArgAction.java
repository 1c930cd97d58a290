package app.diary;

import androidx.lifecycle.S_2;
import androidx.lifecycle.T_2;
import app.util.tuples.j_2;
import u6.l;
import u6.p_2;

public final class PairArgAction implements l {
    public final int mode;
    public final S_2 target;
    public final p_2 action;
    public final T_2 source;

    public PairArgAction(S_2 target, p_2 action, T_2 source, int mode) {
        this.mode = mode;
        this.target = target;
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object i(Object value) {
        switch (this.mode) {
            case 0:
                Object oParam = source.d();
                Object result = action.invoke(value, oParam);
                target.k(result);
                break;
            default:
                Object oParam2 = source.d();
                Object result_2 = action.invoke(oParam2, value);
                target.k(result_2);
                break;
        }
        return j_2.a;
    }
}
