package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import d0.g_2;

/**
 * Holds a LinearLayout container and a title view. FrameLabelBinding binds the text field to the
 * title view.
 */
public abstract class LinearBaseBinding extends g_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout container;
    public final TextView titleView;

    public String text;

    public LinearBaseBinding(Object obj, View bindingComponent, LinearLayout container, TextView titleView) {
        super(0, bindingComponent, obj);

        this.container = container;
        this.titleView = titleView;
    }

}
