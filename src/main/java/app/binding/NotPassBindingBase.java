/*
 * Abstract base for the not-pass dialog binding. It stores the confirm button, message text and
 * icon view, plus the view model that a subclass reads when binding. It reserves three
 * observed-field slots, which NotPassDialogBinding uses for the message, button and title
 * LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel;
import com.galmevex.views.PHEButton;

public abstract class NotPassBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public NotPassDialogViewModel viewModel;

    public final PHEButton confirmButton;

    public final TextView messageText;

    public final ImageView iconView;

    public NotPassBindingBase(Object _bindingComponent, View root, PHEButton confirmButton,
            TextView messageText, ImageView iconView) {
        super(_bindingComponent, root, 3);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.iconView = iconView;
    }
}
