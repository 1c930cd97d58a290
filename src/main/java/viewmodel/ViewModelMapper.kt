package viewmodel

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.YearMonth

/**
 * The calendar's month label, e.g. "March 2026", in the view model's month and year format.
 */
class ViewModelMapper(val kind: Int, private val viewModel: ProgressViewModel) : (YearMonth) -> String {
    override fun invoke(month: YearMonth): String = viewModel.monthYearFormatter.format(month)
}
