package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

/**
 * Base holding a heading text and a MaterialButton. It passes 0 up, so subclasses have no observed
 * local fields.
 */
public abstract class ButtonHeadingBindingBase extends d0.g_2 {
    public static final int UNSET;
    public String headingText;

    public final MaterialButton actionButton;

    public final HeadingTextView headingView;

    static {
        UNSET = 0;
    }

    public ButtonHeadingBindingBase(Object _bindingComponent, View _root,
            MaterialButton actionButton, HeadingTextView headingView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.headingView = headingView;
    }
}
