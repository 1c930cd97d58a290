/*
 * Stores the resumed result, sets the sign bit of label, and re-enters l2.f_2.W with this object
 * as its state.
 */
package app.diary;

import app.coroutines.internal.c_2;

public final class ContinuationState extends c_2 {
    public Object result;
    public int label;

    public ContinuationState(l6.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return l2.f_2.W(null, this);
    }
}
