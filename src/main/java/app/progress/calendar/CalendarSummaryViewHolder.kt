/*
 * Holds the summary calendar card: it sets the card's elevation, wires the view-summary click
 * listener, and shows only the current month, with Monday-first weeks, through a summary day
 * binder.
 */
package app.progress.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.galmevex.quasalia.R
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarSummaryViewHolder(
    val binding: CalendarBinding,
    onViewSummaryClick: View.OnClickListener,
    val onDayClick: (CalendarDay, View) -> Unit,
    val dataProvider: CalendarDataProvider
) : RecyclerView.ViewHolder(
    binding.root
) {
    init {
        binding.root.elevation = binding.root.context.resources.getDimension(R.dimen.menu_card_elevation)

        binding.viewSummaryClickListener = onViewSummaryClick
        // Invalidating and then executing pending bindings applies the new listener at once rather
        // than on a later frame.
        binding.invalidateAll()
        binding.executePendingBindings()
        binding.calendar.run {
            dayBinder = SummaryDayBinder(this@CalendarSummaryViewHolder)
            setup(YearMonth.now(), YearMonth.now(), DayOfWeek.MONDAY)
        }
    }
}
