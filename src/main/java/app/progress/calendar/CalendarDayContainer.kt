package app.progress.calendar

import android.view.View
import app.binding.IconTextBinding
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate

/**
 * A calendar day cell on item_calendar_day (the day container case of app.articles.TaggedHolder,
 * moved here): its number, greyed in the future, on the background of its status; a click hands
 * the date to [onClick].
 */
class CalendarDayContainer(view: View, val onClick: (Any?) -> Any?) : ViewContainer(view) {
    val binding: IconTextBinding = IconTextBinding(view)

    /** The day last bound here. */
    var day: CalendarDay? = null

    /** Binds [day] to the calendar cell held by this container. */
    fun bindDay(day: CalendarDay, isSelected: Boolean = false, status: DiaryDailyStatus? = null) {
        binding.root.setOnClickListener { onClick(day.date) }
        binding.setEnabled(day.date.compareTo(LocalDate.now()) <= 0)
        binding.setText(day.date.dayOfMonth.toString())
        var background = R.color.calendar_day_selected
        if (!isSelected) {
            when (status) {
                DiaryDailyStatus.DRINK_FREE_DAY -> background = R.drawable.calendar_day_free_bg
                DiaryDailyStatus.HAD_A_DRINK -> background = R.drawable.calendar_day_had_a_drink_bg
                DiaryDailyStatus.NOT_ENTERED -> background = R.drawable.calendar_day_not_entered_bg
                else -> {}
            }
        }
        binding.setDrawableRes(background)
    }
}
