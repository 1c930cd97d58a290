/*
 * Recalculates streaks from the view model and the given free-day count, then rebuilds the menu
 * items.
 */
package app.progress.calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel

class ProgressLoadCoroutine(
    private val viewModel: ProgressViewModel,
    private val freeDayCount: Int
) {
    suspend operator fun invoke() {
        ProgressViewModel.calculateStreaks(viewModel, freeDayCount)
        viewModel.buildMenuItems()
    }
}
