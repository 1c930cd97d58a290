package app.progress.calendar

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import java.time.LocalDate
import java.time.YearMonth

/**
 * Two-argument callbacks selected by [type]: 0 builds the drink free days text of a month
 * from a [ProgressViewModel], any other value passes a day's status to a [ThisWeekFragment].
 */
class ProgressCallbacks(val type: Int, val fragment: Any) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val month = p1 as YearMonth?
                val days = p2 as List<*>?
                var sampleText: String
                // If either argument is null, the result is an empty string instead of a partial
                // text.
                if (month != null && days != null) {
                    val model = fragment as ProgressViewModel
                    sampleText = "Drink free days in " + month.format(model.monthFormatter) + ": "
                    @Suppress("UNCHECKED_CAST")
                    for (date in days as List<LocalDate>) {
                        // Every date, the last one included, is followed by ", ", giving "Drink
                        // free days in <month>: <d1>, <d2>, ". An empty list yields only the
                        // prefix.
                        sampleText = sampleText + date.format(model.fullDateFormatter) + ", "
                    }
                } else {
                    sampleText = ""
                }
                return sampleText
            }
            else -> {
                // These casts are non-null, so a null or wrongly typed argument throws
                // ClassCastException or NullPointerException.
                val date = p1 as LocalDate
                val status = p2 as DiaryDailyStatus
                (fragment as ThisWeekFragment).viewModel.updateDailyStatus(date, status)
                // Returns Unit so this branch still gives Function2 a value.
                return Unit
            }
        }
    }

}
