/*
 * Abstract holder for a title, a subtitle and an action button, which subclasses such as
 * CtaBinding bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class HeaderButtonBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;

    /**
     * Unlike DualActionBinding, the binding component comes first here; it is passed on with zero
     * observable local fields.
     */
    public HeaderButtonBinding(Object bindingComponent, View root
                               , TextView titleView
                               , TextView subtitleView
                               , AppCompatButton actionButton
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
