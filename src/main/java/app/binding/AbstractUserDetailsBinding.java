/*
 * Abstract data binding for an onboarding user-details form: a card page holding a form layout
 * with two radio options, two labels, an input field, an error text, a title and a continue
 * button. Every view reference is final and handed in by the subclass constructor in a fixed
 * order, so a subclass must pass the views in exactly this parameter order or the fields point at
 * the wrong widgets. The view model starts null and is assigned later.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel;
import com.galmevex.quasalia.views.CardPageLayout;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHEFormsInputEditText;

public abstract class AbstractUserDetailsBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public UserDetailsViewModel viewModel;
    public final PHEButton continueButton;
    public final CardPageLayout cardPage;
    public final ConstraintLayout formLayout;
    public final RadioButton radioOptionOne;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final PHEFormsInputEditText inputField;
    public final TextView errorText;
    public final TextView titleText;
    public final RadioButton radioOptionTwo;

    public AbstractUserDetailsBinding(Object _bindingComponent, View _root, PHEButton continueButton,
                                      CardPageLayout cardPage, ConstraintLayout formLayout,
                                      RadioButton radioOptionOne, TextView labelOne, TextView labelTwo,
                                      PHEFormsInputEditText inputField, TextView errorText,
                                      TextView titleText, RadioButton radioOptionTwo) {
        // One local field slot is reserved for an observable value that a subclass registers
        // during binding.
        super(_bindingComponent, _root, 1);
        this.continueButton = continueButton;
        this.cardPage = cardPage;
        this.formLayout = formLayout;
        this.radioOptionOne = radioOptionOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputField = inputField;
        this.errorText = errorText;
        this.titleText = titleText;
        this.radioOptionTwo = radioOptionTwo;
    }

}
