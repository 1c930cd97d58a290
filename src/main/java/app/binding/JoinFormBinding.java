/*
 * Abstract holder for the join form: four large text inputs for the first name, last name, email
 * and phone, two radio buttons, two cards, two checkboxes, an error view, title, footer, submit
 * button and the form layout, plus the join view model. It tracks one observable local field and
 * binds nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galmevex.quasalia.ui.modules.about.join.JoinViewModel;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECard;
import com.galmevex.views.PHECheckbox;
import com.galmevex.views.PHEFormInputLarge;

import androidx.databinding.ViewDataBinding;

public abstract class JoinFormBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final PHECheckbox checkboxOne;
    public final PHEFormInputLarge lastNameInput;
    public final PHECard cardTwo;
    public final PHEButton submitButton;
    public final PHECheckbox checkboxTwo;
    public final TextView errorView;
    public final TextView footerView;
    public final MaterialRadioButton femaleRadio;
    public final PHECard cardOne;
    public final PHEFormInputLarge emailInput;
    public final TextView titleView;
    public final PHEFormInputLarge firstNameInput;
    public final MaterialRadioButton maleRadio;
    public final ConstraintLayout formLayout;
    public final PHEFormInputLarge phoneInput;
    /**
     * No getter or setter is declared here; the public field is read or written directly.
     */
    public JoinViewModel mViewModel;

    /**
     * Fifteen views arrive in this order, which differs from the field declarations. Swapping
     * parameters of the same type, such as the four inputs or the two checkboxes, would still
     * compile, so callers must follow the signature.
     */
    public JoinFormBinding(Object bindingComponent, View root, PHEButton submitButton, TextView titleView, PHEFormInputLarge firstNameInput, MaterialRadioButton maleRadio, PHEFormInputLarge lastNameInput, TextView errorView, PHECard cardOne, PHECheckbox checkboxOne, PHEFormInputLarge emailInput, MaterialRadioButton femaleRadio, PHEFormInputLarge phoneInput, ConstraintLayout formLayout, PHECard cardTwo, PHECheckbox checkboxTwo, TextView footerView) {
        // Reserves one observable local field slot in the base class.
        super(bindingComponent, root, 1);
        this.checkboxOne = checkboxOne;
        this.lastNameInput = lastNameInput;
        this.cardTwo = cardTwo;
        this.submitButton = submitButton;
        this.checkboxTwo = checkboxTwo;
        this.errorView = errorView;
        this.footerView = footerView;
        this.femaleRadio = femaleRadio;
        this.cardOne = cardOne;
        this.emailInput = emailInput;
        this.titleView = titleView;
        this.firstNameInput = firstNameInput;
        this.maleRadio = maleRadio;
        this.formLayout = formLayout;
        this.phoneInput = phoneInput;
    }
}
