package diary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import calendar.ProgressSummary
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.time.LocalDate
import java.time.YearMonth

/**
 * Observer of one of the summary's five sources (edit mode, selected days, drink free days, month,
 * daily statuses, in that order): [index] is the place of the source it observes, the four others
 * are read in that order. Each change writes all five into [progressSummary] and posts it.
 */
class SummaryUpdater(
    private val summary: MediatorLiveData<ProgressSummary>,
    private val progressSummary: ProgressSummary,
    private val first: LiveData<*>,
    private val second: LiveData<*>,
    private val third: LiveData<*>,
    private val fourth: LiveData<*>,
    private val index: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val values = mutableListOf(first.value, second.value, third.value, fourth.value)
        values.add(index, value)
        progressSummary.isInEditMode = values[0] as Boolean? ?: false
        progressSummary.selectedDays = values[1] as List<LocalDate>? ?: emptyList()
        progressSummary.drinkFreeDays = values[2] as List<LocalDate>? ?: emptyList()
        progressSummary.currentMonth = values[3] as YearMonth? ?: YearMonth.now()
        progressSummary.dailyStatus = values[4] as List<DrinkDiaryDailyStatus>? ?: emptyList()
        summary.value = progressSummary
        return Unit
    }
}
