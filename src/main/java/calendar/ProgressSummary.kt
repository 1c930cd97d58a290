package calendar

import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.time.LocalDate
import java.time.YearMonth

/**
 * The progress calendar's state, gathered from the view model's five sources by SummaryUpdater.
 */
class ProgressSummary {
    var isInEditMode: Boolean = false
    var selectedDays: List<LocalDate> = emptyList()
    var drinkFreeDays: List<LocalDate> = emptyList()
    var currentMonth: YearMonth = YearMonth.now()
    var dailyStatus: List<DrinkDiaryDailyStatus> = emptyList()
}
