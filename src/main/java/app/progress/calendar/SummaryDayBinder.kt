package app.progress.calendar

import android.view.View
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * The progress tab's month calendar: each day on the background of its diary status, drink free
 * days picked out; a tap goes to the holder's day callback.
 */
class SummaryDayBinder(private val holder: CalendarSummaryViewHolder) : MonthDayBinder<CalendarDayContainer> {
    override fun create(view: View): CalendarDayContainer {
        lateinit var container: CalendarDayContainer
        container = CalendarDayContainer(view) { holder.onDayClick(container.day!!, view) }
        return container
    }

    override fun bind(container: CalendarDayContainer, data: CalendarDay) {
        container.day = data
        val calendarData = holder.dataProvider()
        // A day picked as drink free (an accepted day) shows as one where the diary holds nothing.
        val status = calendarData.dailyStatus.firstOrNull { it.epochDay == data.date.toEpochDay() }?.dayStatus
            ?: DiaryDailyStatus.DRINK_FREE_DAY.takeIf { data.date in calendarData.selectedDays }
        container.bindDay(data, status = status)
    }
}
