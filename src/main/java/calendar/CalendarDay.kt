/*
 * Holds a date together with its position in the calendar, and is Serializable so an instance can
 * be written out whole.
 */
package calendar

import java.io.Serializable
import java.time.LocalDate

data class CalendarDay(
    val date: LocalDate,
    val position: CalendarPosition,
) : Serializable
