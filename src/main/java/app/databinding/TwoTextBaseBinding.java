package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title and a value TextView. TwoTextBinding2 binds no variables to them.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final TextView titleView;
    public final TextView valueView;


    public TwoTextBaseBinding(Object obj, View bindingComponent, TextView titleView, TextView valueView) {
        super(obj, bindingComponent, 0);

        this.titleView = titleView;
        this.valueView = valueView;
    }
}
