package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galmevex.quasalia.R;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

/**
 * Base holding a heading text and a MaterialButton. It passes 0 up, so subclasses have no observed
 * local fields.
 */
public abstract class ButtonHeadingBindingBase extends androidx.databinding.ViewDataBinding {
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

    public ButtonHeadingBindingBase(Object _bindingComponent, View _root,
            MaterialButton actionButton, HeadingTextView headingView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.headingView = headingView;
    }

    /** A heading with a back button (item_general_header_back), as a list's first row. */
    public static ButtonHeadingBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_general_header_back, parent, attach);
    }
}
