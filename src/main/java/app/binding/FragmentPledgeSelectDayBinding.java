/*
 * Base binding for the pledge day screen. It keeps final references to the button, card, texts,
 * day list, risk meter, scroll view and title bar, plus a view model field that callers assign. It
 * handles no variable ids itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.quasalia.views.RiskMeterView;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHETitleBar;

/**
 * Holds the views of the pledge day screen (fragment_pledge_select_day). The 3 passed to the base
 * reserves the observable slots PledgeSelectDayBinding uses: content, goal and selected count.
 */
public abstract class FragmentPledgeSelectDayBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells data binding that the id was not handled, so any variable set by id through
        // this method has no effect.
        return false;
    }

    public final PHEButton button;
    public final CardPageLightLayout cardLayout;
    public final TextView descriptionText;
    public final RecyclerView daysOfWeekReviewContainer;
    public final TextView selectedDaysText;
    public final TextView daysGoalText;
    public final RiskMeterView riskMeter;
    public final BottomFadingEdgeNestedScrollView scrollView;
    public final PHETitleBar actionBar;
    /**
     * The only non-final field: it stays null until a caller assigns it, since the constructor
     * never sets it.
     */
    public PledgeSelectDayViewModel viewModel;

    /**
     * ViewDataBinding takes the Object as its binding component and view as the layout root.
     */
    public FragmentPledgeSelectDayBinding(final Object o, final View view, final PHEButton button,
            final CardPageLightLayout cardLayout, final TextView descriptionText,
            final RecyclerView daysOfWeekReviewContainer, final TextView selectedDaysText,
            final TextView daysGoalText, final RiskMeterView riskMeter,
            final BottomFadingEdgeNestedScrollView scrollView, final PHETitleBar actionBar) {
        // The base constructor has to run first. Each view is then stored as given, with no null
        // check.
        super(o, view, 3);
        this.button = button;
        this.cardLayout = cardLayout;
        this.descriptionText = descriptionText;
        this.daysOfWeekReviewContainer = daysOfWeekReviewContainer;
        this.selectedDaysText = selectedDaysText;
        this.daysGoalText = daysGoalText;
        this.riskMeter = riskMeter;
        this.scrollView = scrollView;
        this.actionBar = actionBar;
    }
}
