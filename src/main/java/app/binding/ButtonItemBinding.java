package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Base binding for an item with a title, a subtitle and an action button. */
public abstract class ButtonItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // views
    public final AppCompatButton actionButton;
    public final LinearLayout container;
    // value fields
    public String mButtonLabel;
    public View.OnClickListener mClickListener;
    public String mSubtitle;
    public String mTitle;

    public ButtonItemBinding(Object component, View root,
        AppCompatButton actionButton,
        LinearLayout container) {
        super(component, root, 0);
        this.actionButton = actionButton;
        this.container = container;
    }

    /**
     * Only the label and subtitle have setters. mTitle and mClickListener are plain fields, so
     * writing them directly raises no dirty bit.
     */
    public abstract void setButtonLabel(String buttonLabel);

    public abstract void setSubtitle(String subtitle);
}
