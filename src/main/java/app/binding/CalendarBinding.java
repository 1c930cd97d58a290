/*
 * Abstract binding for a calendar screen, holding a CalendarView, a week-row container, a save
 * button and two text views. It also keeps plain mutable state: start and end date strings, a
 * nullable checked flag, a selectable flag and a click listener. Setting the summary click
 * listener stores it and then calls the subclass's refreshDays(), so the subclass redraws the days
 * from the stored state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kizitonwose.calendar.view.CalendarView;
import com.galmevex.views.PHEButton;

/**
 * Calendar binding declaration
 */
public abstract class CalendarBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int FLAGS;

  public String endDate;

  /**
   * Boxed Boolean, so it can be null as well as true or false.
   */
  public Boolean checked;

  public String startDate;

  public boolean selectable;

  public View.OnClickListener clickListener;

  public final CalendarView calendar;

  public final LinearLayout weekContainer;

  public final PHEButton saveButton;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    FLAGS = 0;
  }

  public CalendarBinding(Object bindingComponent, View root, CalendarView component,
      LinearLayout week, PHEButton save, TextView title, TextView subtitle) {
    super(bindingComponent, root, 0);
    this.calendar = component;
    this.weekContainer = week;
    this.saveButton = save;
    this.titleText = title;
    this.subtitleText = subtitle;
  }

  public abstract void setSelectedDate(String date);

  public abstract void refreshDays();

  public final View.OnClickListener getViewSummaryClickListener() {
    return clickListener;
  }

  /** The summary calendar's month-overview button: its listener, and the button shown (checked). */
  public final void setViewSummaryClickListener(View.OnClickListener listener) {
    // The listener is stored before refreshDays() runs, so the redraw already sees the new value.
    this.clickListener = listener;
    refreshDays();
  }

}
