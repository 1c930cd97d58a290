package app.dashboard.thisweek

import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDate

object MentalBannerLoader {
    suspend fun load(viewModel: ThisWeekViewModel) {
        val mentalBank = viewModel.screenContentV2Repository2.findBySlug("mental_banner")
        val start = ScreenContentUtils.getDate(mentalBank, "start_date")
        val end = ScreenContentUtils.getDate(mentalBank, "end_date")
        val today = LocalDate.now()
        // Both dates must be present or this throws; start and end days themselves count as inside
        // the range.
        val before = today.isBefore(start!!)
        val after = today.isAfter(end!!)
        if (!before && !after) {
            viewModel.dayCount.value = mentalBank
        }
    }
}
