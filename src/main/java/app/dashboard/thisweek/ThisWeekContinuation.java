/*
 * Resumes the view model's countPledgedDays suspend function: each resume stores the incoming
 * result, sets the high bit of the state label, and re-enters that function with this object as
 * its continuation.
 */
package app.dashboard.thisweek;

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel;

import coroutines.ContinuationBase;
import app.coroutines.context.d_2;

public final class ThisWeekContinuation extends ContinuationBase {

    public Object result;
    public int stateLabel;
    public ThisWeekViewModel cachedViewModel;
    public final ThisWeekViewModel viewModel;

    public ThisWeekContinuation(ThisWeekViewModel viewModel, d_2 completion) {
        super(completion);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        int label = this.stateLabel;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits of the label,
        // so label 1 becomes 0x80000001.
        stateLabel = label | (Integer.MIN_VALUE);
        return ThisWeekViewModel.countPledgedDays(viewModel, this);
    }
}
