/*
 * Counts checked free days, registers an observer that carries that count, then feeds each diary
 * status list into the view model's live data.
 */
package app.progress.calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel

class CheckedFreeDaysCoroutine(private val viewModel: ProgressViewModel) {
    suspend operator fun invoke() {
        val freeDays = viewModel.freeDayRepository.queryFreeDays()
        val freeDaysCount = freeDays.count { it.isChecked }

        viewModel.drinkDiaryStatuses.observeForever(DrinkFreeDaysObserver(viewModel, freeDaysCount))

        // This suspends for as long as the flow emits, and each list replaces the live-data value.
        viewModel.drinkDiaryStatusRepository.diaryAll.collect { diaryDailyStatuses ->
            viewModel.drinkDiaryStatuses.value = diaryDailyStatuses
        }
    }
}
