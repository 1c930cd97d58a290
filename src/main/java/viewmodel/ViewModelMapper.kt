package viewmodel

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.YearMonth

/**
 * The calendar's month label: the month alone in the current year, with its year otherwise (case
 * 23 of FragmentCallback, moved here).
 */
class ViewModelMapper(val kind: Int, private val target: ProgressViewModel) : (YearMonth) -> String {
    override fun invoke(arg: YearMonth): String {
                val month = arg as YearMonth
                val year = month.year
                val currentYear = YearMonth.now().year
                val model = target as ProgressViewModel
                // The current year is read on every call. A month in this year uses
                // monthFormatter and any other year uses monthYearFormatter.
                return month.format(if (year == currentYear) model.monthFormatter else model.monthYearFormatter)
    }
}
