package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one label view. INITIAL_VALUE is always 0.
 */
public abstract class BaseTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int INITIAL_VALUE;
    public final TextView label;

    static {
        INITIAL_VALUE = 0;
    }

    public BaseTextBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
