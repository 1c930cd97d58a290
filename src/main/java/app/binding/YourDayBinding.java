package app.binding;

import android.view.View;
import android.widget.TextView;

import com.galmevex.quasalia.data.models.YourDay;

import d0.g_2;

/**
 * Base for day-card bindings: holds the shown day and the title and subtitle views, with zero
 * local fields.
 */
public abstract class YourDayBinding extends g_2 {

    public static final int sEmpty;
    public YourDay mDay;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        sEmpty = 0;
    }

    public YourDayBinding(Object bindingComponent, View root, TextView subtitleView, TextView titleView) {
        super(0, root, bindingComponent);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
