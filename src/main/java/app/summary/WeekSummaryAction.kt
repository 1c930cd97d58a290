package app.summary

import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel

/**
 * The summary's button: the summary's user, with the weekly units and calories it worked out, is stored (the pledge
 * reads them from the database), then the pledge follows (the typical_week_summary event is logged when the screen's
 * data is in).
 */
suspend fun weekSummaryAction(viewModel: SummaryViewModel) {
    viewModel.userDataLive.value?.let { viewModel.userDataRepository.updateUser(it) }
    viewModel.navigate(ActionToPledge("greenlight", true))
}
