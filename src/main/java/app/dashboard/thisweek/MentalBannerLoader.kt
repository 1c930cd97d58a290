package app.dashboard.thisweek

import app.util.getLocalDate
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDate

object MentalBannerLoader {
    suspend fun load(viewModel: ThisWeekViewModel) {
        val mentalBank = viewModel.screenContentV2Repository.findBySlug("mental_banner") ?: return
        val start = mentalBank.getLocalDate("start_date")
        val end = mentalBank.getLocalDate("end_date")
        val today = LocalDate.now()
        // Both dates must be present or the banner is skipped; start and end days themselves count as inside
        // the range.
        if (start == null || end == null) return
        val before = today.isBefore(start)
        val after = today.isAfter(end)
        if (!before && !after) {
            viewModel.dayCount.value = mentalBank
        }
    }
}
