/*
 * Holds the drink details layout's fourteen views and two variables, subtitle and viewModel, for a
 * subclass that supplies setSubtitle and the binding itself. The constructor only stores the views
 * and has ViewDataBinding reserve three observable slots. Below the fields sit accessors named by
 * role, so screen code can ask for the toolbar, content layout, types list, spinners or amount
 * picker without knowing the positional field names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHEStepper;

public abstract class DrinkDetailsBindingBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final PHEButton button;
    public final CardPageLightLayout card;
    public final ConstraintLayout container;
    public final RecyclerView list;
    public final TextView label1;
    public final TextView label2;
    public final BottomFadingEdgeNestedScrollView scrollView;
    public final TextView label3;
    public final Spinner spinner1;
    public final LinearLayout layout1;
    public final Spinner spinner2;
    public final LinearLayout layout2;
    public final PHEStepper stepper;
    public final TextView label4;
    public String subtitle;
    public DrinkDetailsViewModel viewModel;

    public DrinkDetailsBindingBase(final Object o, final View view, final PHEButton button, final CardPageLightLayout card, final ConstraintLayout container, final RecyclerView list, final TextView label1, final TextView label2, final BottomFadingEdgeNestedScrollView scrollView, final TextView label3, final Spinner spinner1, final LinearLayout layout1, final Spinner spinner2, final LinearLayout layout2, final PHEStepper stepper, final TextView label4) {
        super(o, view, 3);
        this.button = button;
        this.card = card;
        this.container = container;
        this.list = list;
        this.label1 = label1;
        this.label2 = label2;
        this.scrollView = scrollView;
        this.label3 = label3;
        this.spinner1 = spinner1;
        this.layout1 = layout1;
        this.spinner2 = spinner2;
        this.layout2 = layout2;
        this.stepper = stepper;
        this.label4 = label4;
    }

    /**
     * Supplied by the subclass; it is the only path by which setTitle and setDescription below
     * reach the layout.
     */
    public abstract void setSubtitle(final String p0);

    // The card's description and the views under the names the drink details fragment and its title's observer use.
    public void setTitle(final String title) { setSubtitle(title); }
    /**
     * Shares setSubtitle with setTitle, so both write the same subtitle and the later call wins:
     * setting a title and then a description leaves only the description.
     */
    public void setDescription(final String description) { setSubtitle(description); }
    /**
     * The card page layout serves as the toolbar.
     */
    public CardPageLightLayout getToolbar() { return card; }
    public ConstraintLayout getContentLayout() { return container; }
    public RecyclerView getTypesRecyclerView() { return list; }
    /**
     * Strength maps to spinner2 and quantity to spinner1, the reverse of their numbering, so code
     * that reaches the fields directly must keep that pairing.
     */
    public Spinner getStrengthSpinner() { return spinner2; }
    public Spinner getQuantitySpinner() { return spinner1; }
    public PHEStepper getAmountPicker() { return stepper; }
}
