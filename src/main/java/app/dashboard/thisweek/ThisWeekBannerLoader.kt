/*
 * Loads the this_week_banner content from both the older and the V2 content repositories, plus the
 * ways_to_cut_back_section bank, into the view model's live values, then calls refreshData with
 * false.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel

object ThisWeekBannerLoader {
    suspend fun load(viewModel: ThisWeekViewModel) {
        val slug = "this_week_banner"
        val screenContent = viewModel.screenContentRepository.findScreenBySlug(slug)
        viewModel.screenContentLiveData.value = screenContent
        viewModel.screenContent.value = viewModel.screenContentV2Repository.findBySlug(slug)

        val weeklyDataBankName = "ways_to_cut_back_section"
        val weeklyDataBank =
            viewModel.screenContentV2Repository.findBySlug(weeklyDataBankName)
        viewModel.weekStatus.value = weeklyDataBank
        viewModel.refreshData(false)
    }
}
