/*
 * Abstract holder for the title, message and two buttons of a two-button layout; it binds nothing
 * itself and leaves that to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class DualActionBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final TextView titleView;
    public final AppCompatButton firstButton;
    public final TextView messageView;
    public final AppCompatButton secondButton;

    /**
     * Parameters arrive as title, message, first button, second button, which differs from the
     * field declaration order; subclasses must pass them in this constructor order, or the two
     * text views or the two buttons get swapped.
     */
    public DualActionBinding(View root
                             , TextView titleView
                             , TextView messageView
                             , AppCompatButton firstButton
                             , AppCompatButton secondButton
                             , Object bindingComponent
    ) {
        // Passes zero observable local fields.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.messageView = messageView;
        this.secondButton = secondButton;
    }
}
