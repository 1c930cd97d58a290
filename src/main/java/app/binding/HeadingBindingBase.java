/*
 * Abstract base for heading bindings. It stores the action button and heading view passed in by a
 * subclass, and exposes headingText for the subclass's executeBindings to copy into the view.
 * headingText is a plain field, so assigning it does not redraw anything; a subclass must request
 * a rebind.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public abstract class HeadingBindingBase extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int UNSET;
    public String headingText;

    public final MaterialButton actionButton;

    public final HeadingTextView headingView;

    static {
        UNSET = 0;
    }

    public HeadingBindingBase(Object _bindingComponent, View _root, MaterialButton actionButton,
            HeadingTextView headingView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.headingView = headingView;
    }
}
