package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Base binding for an item with a title, a subtitle and an action button. */
public abstract class ButtonItemBinding extends d0.g_2 {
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
        super(0, root, component);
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
