/*
 * Handles a selection in one of two modes chosen by type. Any non-zero type treats target as the
 * drink sheet and source as the diary view model; it closes the sheet, logs a cancelled drink-free
 * day when that was the recorded status, and navigates to that date's day details. Type 0 treats
 * target as the title binding and sets a header that depends on whether the day has drinks.
 */
package app.ui.events

import app.binding.DayDetailsBaseBinding
import app.diary.DrinkDiaryViewModel
import app.ui.events.ActionToDayDetailsArgs
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus as DailyStatus
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsFragment
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale

class DiaryTitleAction(
    private val target: Any,
    private val source: Any,
    private val dateStr: String,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        if (type != 0) {
            val sheet = target as DrinkTodayBottomSheetFragment
            val viewModel = source as DrinkDiaryViewModel
            if (sheet.isReady()) {
                // Without a selected date this returns at once, so the onDrinksLoaded call after
                // the if block is skipped too.
                val dateTime = viewModel.selectedDateTime ?: return
                sheet.dismissSheet()
                viewModel.onDrinksLoaded()
                val status = viewModel.dailyStatus
                val newStatus = DailyStatus.DRINK_FREE_DAY
                if (status == newStatus) {
                    // Despite its name, this is the selected date at the current clock time; it
                    // dates the common analytics params, while real_event_timestamp records the
                    // actual moment.
                    val atStartOfDay = dateTime.toLocalDate().atTime(LocalTime.now())
                    val repo = viewModel.analyticsRepository
                    val params = ParametersBuilder()
                    repo.addCommonParams(params, atStartOfDay)
                    val now = LocalDateTime.now()
                    val formatted = now.format(repo.dateTimeFormat)
                    params.param("real_event_timestamp", formatted)
                    repo.firebaseAnalytics.logEvent("cancelled_drink_free_day", params.bundle)
                }
                // The name is the full English day name, such as "Monday"; the third argument
                // below is true for any status except NOT_ENTERED, read after onDrinksLoaded.
                val yourDay = YourDay(-2, dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH), false)
                val epochDay = dateTime.toLocalDate().toEpochDay()
                viewModel.navigate(ActionToDayDetailsArgs(yourDay, epochDay, viewModel.dailyStatus != DailyStatus.NOT_ENTERED, dateStr))
            }
            viewModel.onDrinksLoaded()
        } else {
            val titleBinding = target as DayDetailsBaseBinding
            val day = selection as YourDay
            val fragment = source as DayDetailsFragment
            val text = if (day.drinks.isEmpty()) {
                fragment.getString(R.string.day_details_not_entered_title, dateStr)
            } else {
                fragment.getString(R.string.day_details_entered_title, dateStr)
            }
            titleBinding.setHeaderText(text)
        }
    }
}
