package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth.AddMoreDaysSelectMonthViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;

/**
 * Card page with a continue button for picking a month. viewModel is writable and is read at click
 * time by the subclass.
 */
public abstract class AbstractAddMoreDaysBinding extends d0.g_2 {

    public AddMoreDaysSelectMonthViewModel viewModel;
    public final com.galmevex.views.PHEButton continueButton;
    public final CardPageLightLayout cardPage;

    public AbstractAddMoreDaysBinding(Object _bindingComponent, View _root,
        com.galmevex.views.PHEButton continueButton
        , com.galmevex.quasalia.views.CardPageLightLayout cardPage
      ) {
        // 0, since the subclass observes no slots and its M always returns false.
        super(0, _root, _bindingComponent);
        this.continueButton = continueButton;
        this.cardPage = cardPage;
    }


}
