package app.summary

import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel

/** The summary's button: the pledge follows (the typical_week_summary event is logged when the screen's data is in). */
suspend fun weekSummaryAction(viewModel: SummaryViewModel) {
    viewModel.navigate(ActionToPledge("greenlight", true))
}
