/*
 * Pairs the dates added to a calendar selection with those removed from it.
 */
package app.progress.calendar

import java.time.LocalDate

data class CalendarDiffData(
    val addedDays: List<LocalDate>,
    val removedDays: List<LocalDate>
)
