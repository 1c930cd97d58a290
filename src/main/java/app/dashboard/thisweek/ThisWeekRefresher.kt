/*
 * Stores the view model's pledged-day count in totalDays, then has the header text updated.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel

object ThisWeekRefresher {
    suspend fun refresh(viewModel: ThisWeekViewModel) {
        val pledgeCount = viewModel.countPledgedDays()
        viewModel.totalDays.value = pledgeCount
        viewModel.updateHeaderText()
    }
}
