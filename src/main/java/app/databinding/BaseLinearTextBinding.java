package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a text value and the views that show it. INITIAL_VALUE is always 0.
 */
public abstract class BaseLinearTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int INITIAL_VALUE;
    /**
     * Read without the lock during the flush. Assigning it does not mark any dirty bit.
     */
    public String data;
    public final LinearLayout container;
    public final TextView label;

    static {
        INITIAL_VALUE = 0;
    }

    public BaseLinearTextBinding(Object bindingComponent, View root, LinearLayout container, TextView label) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.label = label;
    }
}
