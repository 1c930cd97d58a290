/*
 * Abstract base for a reset-confirmation dialog binding. It holds the confirm, cancel and close
 * buttons, the dialog container, the title and body texts, and the ResetConfirmationViewModel that
 * a subclass binds from. The views arrive through the constructor and stay fixed in final fields.
 * viewModel is a plain mutable field, so setting it does not by itself redraw anything. One
 * observed-field slot is reserved for a subclass to use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECloseButton;

public abstract class ResetConfirmationBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public ResetConfirmationViewModel viewModel;

    public final PHEButton confirmButton;

    public final PHEButton cancelButton;

    public final PHECloseButton closeButton;

    public final ConstraintLayout dialogContainer;

    public final TextView titleText;

    public final TextView bodyText;

    public ResetConfirmationBindingBase(Object _bindingComponent, View root,
            PHEButton confirmButton, PHEButton cancelButton, PHECloseButton closeButton,
            ConstraintLayout dialogContainer, TextView titleText, TextView bodyText) {
        super(_bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
