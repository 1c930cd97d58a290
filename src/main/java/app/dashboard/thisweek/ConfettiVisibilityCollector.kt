/*
 * Mirrors each confetti visibility value onto the two confetti views. After the confetti is
 * hidden, it rebuilds the diary list's adapter with a cell width fitted to the list's measured
 * width.
 */
package app.dashboard.thisweek

import android.view.View
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment

class ConfettiVisibilityCollector(
    private val fragment: ThisWeekFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(confettiVisible: Boolean) {
        fragment.binding.confettiContainer.visibility = if (confettiVisible) View.VISIBLE else View.GONE
        fragment.binding.confettiAnimation.visibility = if (confettiVisible) View.VISIBLE else View.GONE
        if (!confettiVisible) {
            // post defers the work until the container has been laid out, so the recycler view's
            // measuredWidth is set. Widths under 100 px are skipped.
            fragment.binding.confettiContainer.post {
                val binding = fragment.binding
                val width = binding.diaryRecyclerView.measuredWidth
                if (width < 100) return@post
                // Seven 12dp gaps plus 24dp and the day label width are taken off, then the rest
                // is split over seven cells. For example, 1080 px minus 360 px of spacing gives
                // 720 / 7 = 102 px per cell, with integer division.
                val totalSpacing = (12.dpToPx() * 7) + binding.root.dpToPx(24) + fragment.dayLabelWidth
                val itemWidth = (width - totalSpacing) / 7
                binding.diaryRecyclerView.adapter = DiaryDayAdapter(itemWidth,
                    onDayClick = { day, _ -> fragment.viewModel.toggleDayStatus(day.date) })
            }
        }
    }
}
