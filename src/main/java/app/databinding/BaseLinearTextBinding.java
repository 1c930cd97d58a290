package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import d0.g_2;

/**
 * Holds a text value and the views that show it. INITIAL_VALUE is always 0.
 */
public abstract class BaseLinearTextBinding extends g_2 {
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
        super(0, root, bindingComponent);
        this.container = container;
        this.label = label;
    }
}
