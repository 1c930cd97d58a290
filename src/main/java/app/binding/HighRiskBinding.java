/*
 * Abstract holder for the high-risk screen: the yes, no and later buttons, title, body and content
 * layout, plus the view model that HighRiskScreenBinding reads. One observable slot is reserved,
 * and the subclass uses slot 0 for the screen content live data.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.typicalweek.highrisk.HighRiskViewModel;
import com.galmevex.views.PHEButton;

import androidx.databinding.ViewDataBinding;

public abstract class HighRiskBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final ConstraintLayout contentLayout;
    public final TextView bodyView;
    public final PHEButton yesButton;
    public final PHEButton laterButton;
    public final PHEButton noButton;
    public final TextView titleView;
    public HighRiskViewModel mViewModel;

    /**
     * The three buttons come first and the texts last, and subclasses pass their arguments in this
     * order.
     */
    public HighRiskBinding(Object bindingComponent, View root, PHEButton yesButton, PHEButton noButton, PHEButton laterButton, ConstraintLayout contentLayout, TextView titleView, TextView bodyView) {
        super(bindingComponent, root, 1);
        this.contentLayout = contentLayout;
        this.bodyView = bodyView;
        this.yesButton = yesButton;
        this.laterButton = laterButton;
        this.noButton = noButton;
        this.titleView = titleView;
    }
}
