/*
 * Saves the day being edited on the day-details screen, then navigates away, posting false to the
 * controller's loading flag before each return. A selected epoch day of 0 means the typical-week
 * flow: the day is stored in a Room transaction, and then either the next selected day or the
 * summary opens. Any other epoch day is a diary entry. Its status is set to had a drink, its
 * drinks replace the stored ones, each removed and inserted drink is logged to analytics, and a
 * confirmation dialog follows.
 */
package app.ui.events

import app.articles.YourDayTask
import app.component.ActionToAddedDrinkDiaryDialog
import androidx.room.CoroutinesRoom
import com.galmevex.quasalia.data.AppDatabase
import app.diary.DiaryDateFormats
import app.repository.DrinkLogAction
import app.repository.EventMapper
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DayDiarySaver(val viewModel: DayDetailsViewModel) {
    suspend fun save() {
        val dayEpoch = viewModel.selectedEpochDay
        // With zero, the day's selected flag comes from whether it holds any drinks, so an empty
        // list leaves the day unselected.
        if (dayEpoch == 0L) {
            val day = viewModel.dayLiveData.value ?: return viewModel.drinkDiaryController.loading.postValue(false)
            day.selected = day.drinks.isNotEmpty()
            // YourDayTask runs through CoroutinesRoom.execute with inTransaction set to true, so
            // the write commits as a single transaction.
            viewModel.yourWeekRepository.db.getStatusDao().also { CoroutinesRoom.execute(it.database as AppDatabase, true, YourDayTask(it, day, 1)) }
            val nextDay = viewModel.yourWeekRepository.findNextSelected(day.id)
            // If there is a next selected day, its details open; if there is none, the summary
            // opens.
            val action = nextDay
                ?.let { ActionToDayDetailsArgs(it, false, null, true, false) }
                ?: ActionToSummaryArgs("greenlight", true)
            viewModel.navigate(action)
            viewModel.drinkDiaryController.loading.postValue(false)
            return
        }
        // The daily status is written before the day value is read, so it is saved even when the
        // early return below happens.
        viewModel.drinkDiaryDailyStatusRepository.saveDailyStatus(
            DrinkDiaryDailyStatus(dayEpoch, DiaryDailyStatus.HAD_A_DRINK)
        )

        val day = viewModel.dayLiveData.value ?: return viewModel.drinkDiaryController.loading.postValue(false)

        val result = viewModel.drinksRepository.replaceDrinksForDay(viewModel.selectedEpochDay, day.drinks)

        val dayName = day.name
        val date = LocalDate.ofEpochDay(viewModel.selectedEpochDay)
        // Drinks on today's date get the current time; drinks on any other date get midnight of
        // that date.
        val drinkDate = if (date == LocalDate.now()) LocalDateTime.now() else date.atStartOfDay()

        // Removals are logged before insertions, and each uses the tracking id returned by the
        // replace.
        for ((trackingId, drink) in result.removedDrinks) {
            viewModel.analytics!!.logDrinkRemoved(dayName, trackingId, drink, drinkDate)
        }

        for ((trackingId, drink) in result.insertedDrinks) {
            viewModel.analytics!!.logDrinkLogged("drink_added", dayName, drink, drinkDate, DrinkLogAction(trackingId, viewModel.analytics!!))
        }

        // A saved day, new or updated: the diary leaves its editing state.
        viewModel.finishEditing()
        // Updates show a dialog with the day's date and an ordinal suffix and an empty name; new
        // entries show the drink list instead.
        if (viewModel.isActionUpdate) {
            val dateStr = DateTimeFormatter.ofPattern("EEEE dd MMMM").format(LocalDate.ofEpochDay(viewModel.selectedEpochDay))
            viewModel.navigate(ActionToAddedDrinkDiaryDialog(DiaryDateFormats.addOrdinalSuffix(dateStr), "", viewModel.isActionUpdate))
            viewModel.drinkDiaryController.loading.postValue(false)
            return
        }

        val name = viewModel.dayLiveData.value?.name ?: ""
        val message =
                day.drinks.joinToString { EventMapper(5)(it) as CharSequence }
        viewModel.navigate(ActionToAddedDrinkDiaryDialog(message, name, viewModel.isActionUpdate))
        viewModel.drinkDiaryController.loading.postValue(false)
    }
}
