package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of a detail row: label, divider, value, hint, description and action views. */
public abstract class DetailRowBase extends ViewDataBinding {
    public final TextView labelView;
    public final View dividerView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView descriptionView;
    public final TextView actionView;

    public DetailRowBase(Object bindingComponent, View root, TextView labelView, View dividerView,
            TextView valueView, TextView hintView, TextView descriptionView, TextView actionView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }

    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
