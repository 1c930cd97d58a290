package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base for dialogs with a title, a message and two buttons. It passes 0 up, matching
 * DialogActionsBinding.M, which handles no local fields.
 */
public abstract class DialogBindingBase extends d0.g_2 {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final TextView titleText;
    public final TextView messageText;

    public DialogBindingBase(View _root, TextView titleText, TextView messageText,
            AppCompatButton positiveButton, AppCompatButton negativeButton, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
