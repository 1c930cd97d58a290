package calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.LocalDate
import java.time.YearMonth

/**
 * The calendar's content description: the month, then each drink free day of it as a full date.
 */
class ProgressDaysMapper(val kind: Int, private val viewModel: ProgressViewModel) :
    (YearMonth?, List<LocalDate>?) -> String {
    override fun invoke(month: YearMonth?, days: List<LocalDate>?): String {
        val monthText = month?.let { viewModel.monthYearFormatter.format(it) } ?: ""
        val daysText = days.orEmpty().sorted().joinToString(", ") { viewModel.fullDateFormatter.format(it) }
        return "$monthText, drink free days: ${days.orEmpty().size}. $daysText"
    }
}
