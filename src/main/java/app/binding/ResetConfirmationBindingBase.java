package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECloseButton;

/**
 * Base for the reset confirmation dialog. It passes 1 up for one observed local field.
 */
public abstract class ResetConfirmationBindingBase extends d0.g_2 {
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
        super(1, root, _bindingComponent);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
