/*
 * Handles a tap on the this-week screen by storing a boolean answer in the fragment's view model,
 * asking the model to update, and then redrawing the fragment.
 */
package app.dashboard.thisweek;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment;
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel;

public final class ThisWeekClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so a given listener sends the same answer on every click it handles.
     */
    public final int clickAction;
    public final ThisWeekFragment fragment;

    public ThisWeekClickListener(ThisWeekFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ThisWeekFragment fragment = this.fragment;
        // Action 0 stores TRUE, any other action stores FALSE
        switch (clickAction) {
            case 0: {
                ThisWeekViewModel viewModel = fragment.getViewModel();
                viewModel.answer.setValue(Boolean.TRUE);
                // The answer is stored before update(true) runs, and refreshView is called only
                // after both, so the redraw comes after the answer and the update.
                viewModel.update(true);
                fragment.refreshView();
                return;
            }
            default: {
                ThisWeekViewModel viewModel = fragment.getViewModel();
                viewModel.answer.setValue(Boolean.FALSE);
                viewModel.update(true);
                fragment.refreshView();
                return;
            }
        }
    }
}
