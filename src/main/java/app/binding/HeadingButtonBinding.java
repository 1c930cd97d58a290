/*
 * Abstract holder for a heading layout with a label, an icon, a heading text view, and primary and
 * secondary buttons. It binds nothing itself and keeps the views as final fields for subclasses
 * and callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmevex.betterhealth.widgets.button.BHButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public abstract class HeadingButtonBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final TextView labelView;
    public final BHButton primaryButton;
    public final ImageView iconView;
    public final BHButton secondaryButton;
    public final HeadingTextView headingView;

    /**
     * Views are taken in the order label, primary button, icon, secondary button, heading; callers
     * must keep that order, because swapping the two same-typed buttons would still compile.
     */
    public HeadingButtonBinding(Object bindingComponent, View root
                                , TextView labelView
                                , BHButton primaryButton
                                , ImageView iconView
                                , BHButton secondaryButton
                                , HeadingTextView headingView
    ) {
        // Passes zero observable local fields.
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.headingView = headingView;
    }
}
