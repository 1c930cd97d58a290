package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a LinearLayout container and a title view. FrameLabelBinding binds the text field to the
 * title view.
 */
public abstract class LinearBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout container;
    public final TextView titleView;

    public String text;

    public LinearBaseBinding(Object obj, View bindingComponent, LinearLayout container, TextView titleView) {
        super(obj, bindingComponent, 0);

        this.container = container;
        this.titleView = titleView;
    }

}
