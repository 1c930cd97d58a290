/*
 * Suspends while the repository loads everything, then publishes the result as summary's value.
 */
package app.ui.weekly

import com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary.WeeklySummaryViewModel

internal suspend fun WeeklySummaryViewModel.loadSummary() {
    summary.value = yourWeekRepository.loadAll()
}
