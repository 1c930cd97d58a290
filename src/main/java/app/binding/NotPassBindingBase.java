package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmevex.quasalia.ui.modules.dialog.notpass.NotPassDialogViewModel;
import com.galmevex.views.PHEButton;

/**
 * Base for the not-pass dialog. The 3 passed up matches local fields 0, 1 and 2 in
 * NotPassDialogBinding.M.
 */
public abstract class NotPassBindingBase extends d0.g_2 {
    public NotPassDialogViewModel viewModel;

    public final PHEButton confirmButton;

    public final TextView messageText;

    public final ImageView iconView;

    public NotPassBindingBase(Object _bindingComponent, View root, PHEButton confirmButton,
            TextView messageText, ImageView iconView) {
        super(3, root, _bindingComponent);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.iconView = iconView;
    }
}
