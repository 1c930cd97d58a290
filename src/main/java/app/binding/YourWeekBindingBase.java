/*
 * Holds the your-week layout's button, card page, root layout and list, plus a public
 * YourWeekViewModel field, for a subclass that does the binding; YourWeekCardBinding is one such
 * subclass. The constructor stores the views and reserves one observable slot, which
 * YourWeekCardBinding fills with the screen content LiveData.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

public abstract class YourWeekBindingBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final PHEButton button;
    public final CardPageLightLayout card;
    public final ConstraintLayout layout;
    public final RecyclerView list;
    public YourWeekViewModel viewModel;

    public YourWeekBindingBase(final Object o, final View view, final PHEButton button, final CardPageLightLayout card, final ConstraintLayout layout, final RecyclerView list) {
        super(o, view, 1);
        this.button = button;
        this.card = card;
        this.layout = layout;
        this.list = list;
    }
}
