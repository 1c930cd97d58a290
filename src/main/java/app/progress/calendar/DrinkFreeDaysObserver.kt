/*
 * Acts on the first diary status list it receives: it may log drink-free dates to analytics,
 * launches the streak and menu reload, then unregisters itself.
 */
package app.progress.calendar

import androidx.lifecycle.Observer
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.LocalDate

class DrinkFreeDaysObserver(
    private val viewModel: ProgressViewModel,
    private val freeDayCount: Int
) : Observer<List<DrinkDiaryDailyStatus>> {
    override fun onChanged(value: List<DrinkDiaryDailyStatus>) {
        val dates = value.filter { it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
            .map {
                LocalDate.ofEpochDay(it.epochDay)
            }

        val appSharedPreferences = viewModel.sharedPreferences

        val onboardingCompletedHistoricDataMark =
            appSharedPreferences.getBoolean("onboarding_completed_historic_data_mark", false)

        val historicDrinkFreeDaysAnalyticsDataSent =
            appSharedPreferences.getBoolean("historic_drink_free_days_analytics_data_sent", false)

        // Either flag being set skips logging; setting the sent flag afterwards stops later runs
        // from logging the same history again.
        if (!onboardingCompletedHistoricDataMark && !historicDrinkFreeDaysAnalyticsDataSent) {
            dates.forEach {
                viewModel.analytics?.logFreeDayDate(it)
            }

            // The flag is set even when analytics is null and nothing was logged.
            appSharedPreferences
                .edit()
                .putBoolean("historic_drink_free_days_analytics_data_sent", true)
                .apply()
        }

        viewModel.launch {
            ProgressLoadCoroutine(viewModel, freeDayCount).invoke()
        }

        // Removing itself makes this observer act on only the first delivered value.
        viewModel.drinkDiaryStatuses.removeObserver(this)
    }
}
