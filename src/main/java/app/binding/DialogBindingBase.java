/*
 * Abstract holder for a dialog's title, message and two action buttons, which a subclass passes in
 * and which stay fixed in final fields. It declares no observed fields (count 0 given to
 * ViewDataBinding), so subclasses drive every update through their own dirty flags.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class DialogBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final TextView titleText;
    public final TextView messageText;

    public DialogBindingBase(View _root, TextView titleText, TextView messageText,
            AppCompatButton positiveButton, AppCompatButton negativeButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
