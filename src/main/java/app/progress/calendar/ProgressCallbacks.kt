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
            0 -> return calendar.ProgressDaysMapper(0, fragment as ProgressViewModel)(p1 as YearMonth?, p2 as List<LocalDate>?)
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
