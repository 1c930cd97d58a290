/*
 * Holds one month-calendar row; on creation it attaches a day binder built from this holder and
 * limits the calendar to the current month, with weeks starting on Monday.
 */
package app.progress.calendar

import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractProgressCalendarBinding
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarMonthViewHolder(
    val binding: AbstractProgressCalendarBinding,
    val dataProvider: CalendarDataProvider,
    val dayClickListener: CalendarDayListener
) : RecyclerView.ViewHolder(
    binding.root
) {
    init {
        binding.calendar.run {
            dayBinder = DayViewContainer(this@CalendarMonthViewHolder)
            setup(YearMonth.now(), YearMonth.now(), DayOfWeek.MONDAY)
        }
    }
}
