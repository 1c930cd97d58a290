package app.databinding;

import android.view.View;
import android.widget.TextView;

import d0.g_2;

/**
 * Holds a title and a value TextView. TwoTextBinding2 binds no variables to them.
 */
public abstract class TwoTextBaseBinding extends g_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final TextView titleView;
    public final TextView valueView;


    public TwoTextBaseBinding(Object obj, View bindingComponent, TextView titleView, TextView valueView) {
        super(0, bindingComponent, obj);

        this.titleView = titleView;
        this.valueView = valueView;
    }
}
