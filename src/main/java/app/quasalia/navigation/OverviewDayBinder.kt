package app.quasalia.navigation

import android.view.View
import app.progress.calendar.CalendarDayContainer
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * The overview month calendar's days (the day binder case of app.articles.TaggedHolder, moved
 * here): each day shows its status in [monthCalendar]; a click passes the date and that status to
 * the holder's day callback.
 */
class OverviewDayBinder(val monthCalendar: MonthCalendar, val holder: MultiViewHolder) : MonthDayBinder<CalendarDayContainer> {
    private fun statusOn(date: Any?) =
        monthCalendar.dailyStatus.firstOrNull { it.epochDay == (date as java.time.LocalDate).toEpochDay() }?.dayStatus

    @Suppress("UNCHECKED_CAST")
    override fun create(view: View): CalendarDayContainer =
        CalendarDayContainer(view) { date -> (holder.payload as Function2<Any?, Any?, Any?>)(date, statusOn(date)) }

    override fun bind(container: CalendarDayContainer, data: CalendarDay) {
        container.bindDay(data, status = statusOn(data.date))
    }
}
