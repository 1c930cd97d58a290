/*
 * Pairs a title with DiaryDayItem entries and passes 1 and "calendar" to LabeledValue.
 */
package app.quasalia.navigation

import app.dashboard.thisweek.DiaryDayItem

data class WeekCalendar(
    val title: String,
    val checkboxHandlers: List<DiaryDayItem>
) : LabeledValue(1, "calendar")
