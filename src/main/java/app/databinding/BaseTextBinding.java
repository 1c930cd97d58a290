package app.databinding;

import android.view.View;
import android.widget.TextView;

import d0.g_2;

/**
 * Holds one label view. INITIAL_VALUE is always 0.
 */
public abstract class BaseTextBinding extends g_2 {
    public static final int INITIAL_VALUE;
    public final TextView label;

    static {
        INITIAL_VALUE = 0;
    }

    public BaseTextBinding(Object bindingComponent, View root, TextView label) {
        super(0, root, bindingComponent);
        this.label = label;
    }
}
