/*
 * Marks the day of selectedDateTime as a drink-free day, removes that day's drinks and logs each
 * removal with its weekday name. It then calls the onDrinksLoaded hook and holds the loading flag
 * true for three seconds.
 */
package app.diary

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import kotlinx.coroutines.delay
import java.time.LocalDateTime

suspend fun loadDrinkDiary(selectedDateTime: LocalDateTime, viewModel: DrinkDiaryViewModel) {
    val date = selectedDateTime.toLocalDate()
    viewModel.drinkDiaryStatusRepository.saveDailyStatus(
        DrinkDiaryDailyStatus(
            date.toEpochDay(), DiaryDailyStatus.DRINK_FREE_DAY
        )
    )
    // The drinks returned here are the ones logged below, each split into an id and a drink.
    val drinks = viewModel.drinksRepository.removeDrinksForDay(date.toEpochDay())
    viewModel.analyticsRepository.logFreeDayDate(date)
    drinks.forEach { (drinkId, drink) ->
        val day = date.format(DiaryDateFormats.weekdayFormat)
        viewModel.analyticsRepository.logDrinkRemoved(day, drinkId, drink, selectedDateTime)
    }
    viewModel.onDrinksLoaded()
    viewModel.loadingState.value = true
    // If the coroutine is cancelled during this delay, the line after it never runs and the
    // loading flag stays true.
    delay(3000L)
    viewModel.loadingState.value = false
}
