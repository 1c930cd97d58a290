package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel;

/**
 * Weekly summary card with a list inside a scroll view and a continue button. View fields are
 * final; mviewModel is writable and starts null.
 */
public abstract class AbstractWeeklySummaryBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public WeeklySummaryViewModel mviewModel;
    public final com.galmevex.views.PHEButton continueButton;
    public final com.galmevex.quasalia.views.CardPageLightLayout cardPage;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView scrollView;

    public AbstractWeeklySummaryBinding(Object _bindingComponent, View _root,
        com.galmevex.views.PHEButton continueButton
        , com.galmevex.quasalia.views.CardPageLightLayout cardPage
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView scrollView
      ) {
        // Passes 1 as the first argument, as the other bindings here that observe slot 0 alone do.
        super(_bindingComponent, _root, 1);
        this.continueButton = continueButton;
        this.cardPage = cardPage;
        this.formLayout = formLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }


}
