/*
 * Builds the calendar's content description for a month. It takes the month's heading from the
 * view model's monthFormatter, then adds each drink free day, in list order, through its
 * fullDateFormatter. If either the month or the day list is null, the result is an empty string.
 */
package calendar

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import java.time.LocalDate
import java.time.YearMonth

/**
 * The drink free days text of a month, the calendar's content description (case 0 of
 * ProgressCallbacks, moved here).
 */
class ProgressDaysMapper(val type: Int, val fragment: ProgressViewModel) : (YearMonth?, List<LocalDate>?) -> String {
    override fun invoke(p1: YearMonth?, p2: List<LocalDate>?): String {
                val month = p1 as YearMonth?
                val days = p2 as List<*>?
                var sampleText: String
                // Both inputs must be present. An empty day list still yields the heading alone,
                // as the loop never runs.
                if (month != null && days != null) {
                    val model = fragment as ProgressViewModel
                    sampleText = "Drink free days in " + month.format(model.monthFormatter) + ": "
                    @Suppress("UNCHECKED_CAST")
                    for (date in days as List<LocalDate>) {
                        sampleText = sampleText + date.format(model.fullDateFormatter) + ", "
                    }
                } else {
                    sampleText = ""
                }
                return sampleText
    }
}
