/*
 * Abstract data binding for a progress calendar that holds the calendar view, its container and
 * the month label, plus a writable progress view model that starts null.
 */
package app.binding;

import android.view.View;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public abstract class AbstractProgressCalendarBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int DEFAULT_ID;
    public ProgressViewModel viewModel;
    public final com.kizitonwose.calendar.view.CalendarView calendar;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView monthLabel;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractProgressCalendarBinding(Object _bindingComponent, View _root,
        com.kizitonwose.calendar.view.CalendarView calendar
        , android.widget.LinearLayout container
        , android.widget.TextView monthLabel
      ) {
        // Two local field slots are reserved: ProgressCalendarBindingImpl uses slot 0 for the
        // month caption LiveData and slot 1 for the drink-free-days LiveData.
        super(_bindingComponent, _root, 2);
        this.calendar = calendar;
        this.container = container;
        this.monthLabel = monthLabel;
    }


}
