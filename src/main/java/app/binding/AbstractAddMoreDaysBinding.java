/*
 * Abstract data binding for a month-selection step that holds the continue button and card page
 * views passed in by a subclass, plus a writable view model that starts null. The super call
 * reserves no observable local field slots, so this base tracks no LiveData.
 */
package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;

public abstract class AbstractAddMoreDaysBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public AddMoreDaysSelectMonthViewModel viewModel;
    public final com.galmevex.views.PHEButton continueButton;
    public final CardPageLightLayout cardPage;

    public AbstractAddMoreDaysBinding(Object _bindingComponent, View _root,
        com.galmevex.views.PHEButton continueButton
        , com.galmevex.quasalia.views.CardPageLightLayout cardPage
      ) {
        super(_bindingComponent, _root, 0);
        this.continueButton = continueButton;
        this.cardPage = cardPage;
    }


}
