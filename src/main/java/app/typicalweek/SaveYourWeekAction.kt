package app.typicalweek

import android.content.Context
import app.ui.events.ActionToDayDetailsArgs
import app.ui.events.ActionToSummaryArgs
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel
import java.time.LocalDateTime

/**
 * Your week's button: the chosen days are stored, with the drinks stored for them since the week was loaded, and
 * logged, then the first of them opens its day details (day details goes on through the others to the summary). With
 * no day chosen, the summary follows at once.
 */
suspend fun saveYourWeek(viewModel: YourWeekViewModel, content: ScreenContent, context: Context) {
    val days = viewModel.entries.value ?: return
    viewModel.analyticsRepository.logButtonClick(content.buttonTitle)
    viewModel.yourWeekRepository.loadAll().forEach { stored -> days.find { it.id == stored.id }?.drinks = stored.drinks }
    viewModel.yourWeekRepository.saveDays(days)
    viewModel.analyticsRepository.logYourWeekSelectedDays(days, LocalDateTime.now())
    val firstDay = days.firstOrNull { it.selected }
    viewModel.navigate(
        if (firstDay != null) ActionToDayDetailsArgs(firstDay, false, null, true, false)
        else ActionToSummaryArgs("greenlight", true)
    )
}
