/*
 * One click listener type serves three controls on the progress fragment, picked by kind: 0 opens
 * the month overview, 1 steps the selected month back and any other value steps it forward. The
 * step branches rebuild the view model's menu items and then call onPostBind, in that order.
 */
package app.progress.calendar

import android.view.View
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressFragment
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import java.time.LocalDate

class MonthNavClickListener(val fragment: ProgressFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            when (kind) {
                0 -> {
                    val model = viewModel
                    val expandedMonth = model.selectedMonth.value
                    // Throws IllegalStateException when no month is selected.
                    val date = checkNotNull(expandedMonth)
                    // The overview starts on the month's first day, so a selected March opens at
                    // March 1.
                    val startDate: LocalDate = date.atDay(1)
                    val overviewType = OverviewType.Month
                    model.navigate(
                        ActionToProgressOverview(
                            overviewType = overviewType,
                            relativeDate = startDate,
                            false,
                            true
                        )
                    )
                }
                1 -> {
                    val model = viewModel
                    // With no month selected, the value stays null rather than throwing.
                    model.selectedMonth.value = model.selectedMonth.value?.minusMonths(1)
                    model.buildMenuItems()
                    onPostBind()
                }
                else -> {
                    val model = viewModel
                    model.selectedMonth.value = model.selectedMonth.value?.plusMonths(1)
                    model.buildMenuItems()
                    onPostBind()
                }
            }
        }
    }
}
