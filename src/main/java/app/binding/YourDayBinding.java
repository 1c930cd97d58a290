package app.binding;

import android.view.View;
import android.widget.TextView;

import com.galmevex.quasalia.data.models.YourDay;

import androidx.databinding.ViewDataBinding;

/**
 * Base for day-card bindings: holds the shown day and the title and subtitle views, with zero
 * local fields.
 */
public abstract class YourDayBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public YourDay mDay;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        sEmpty = 0;
    }

    public YourDayBinding(Object bindingComponent, View root, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /** Inflates the item_weekly_summary row through the app's binder mapper. */
    public static YourDayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galmevex.quasalia.R.layout.item_weekly_summary, parent, attachToParent);
    }
}
