/*
 * Abstract holder for the onboarding goals page: the save button, page layout, content layout and
 * goals list, plus the view model. Two observable local field slots are reserved in the base
 * class.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsViewModel;
import com.galmevex.quasalia.views.CardPageLayout;
import com.galmevex.views.PHEButton;

import androidx.databinding.ViewDataBinding;

public abstract class GoalsBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final PHEButton saveButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView goalsList;
    public final CardPageLayout pageLayout;
    public GoalsViewModel mViewModel;

    public GoalsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so the bound
     * views change only when a later binding pass runs.
     */
    public void setViewModel(GoalsViewModel viewModel) {
        mViewModel = viewModel;
    }

    public GoalsBinding(Object bindingComponent, View root, PHEButton saveButton, CardPageLayout pageLayout, ConstraintLayout contentLayout, RecyclerView goalsList) {
        super(bindingComponent, root, 2);
        this.saveButton = saveButton;
        this.pageLayout = pageLayout;
        this.contentLayout = contentLayout;
        this.goalsList = goalsList;
    }
}
