package app.progress.calendar

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * The edit calendar's days: each shows its diary status, or the selection when picked; a tap
 * picks or drops the day.
 */
class DayViewContainer(private val holder: CalendarMonthViewHolder) : MonthDayBinder<CalendarDayContainer> {
    override fun create(view: View) = CalendarDayContainer(view) { date -> holder.dayClickListener(date!!) }

    override fun bind(container: CalendarDayContainer, data: CalendarDay) {
        val calendarData = holder.dataProvider()
        container.bindDay(
            data,
            isSelected = data.date in calendarData.selectedDays,
            status = calendarData.dailyStatus.firstOrNull { it.epochDay == data.date.toEpochDay() }?.dayStatus,
        )
    }
}
