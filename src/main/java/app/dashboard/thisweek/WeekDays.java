/*
 * Shares all seven DayOfWeek values, Monday first, as one fixed-size list.
 */
package app.dashboard.thisweek;

import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.List;

public abstract class WeekDays {

    public static final List<DayOfWeek> daysOfWeek = Arrays.asList(DayOfWeek.values());

}
