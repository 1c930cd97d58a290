package app.dashboard.thisweek;

import entries.EntryList;
import j$.time.DayOfWeek;
import textbinding.TextBindingAdapter;

public abstract class WeekDays {

    /**
     * Built once when the class loads, in DayOfWeek order from Monday to Sunday.
     */
    public static final EntryList daysOfWeek = TextBindingAdapter.toEntryList(DayOfWeek.values());

}
