package app.summary

import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import java.time.LocalDateTime

/** The summary's button: the typical_week_summary event is logged, then the pledge follows. */
suspend fun weekSummaryAction(viewModel: SummaryViewModel) {
    viewModel.trackWeekSummary(LocalDateTime.now())
    viewModel.navigate(ActionToPledge("greenlight", true))
}
