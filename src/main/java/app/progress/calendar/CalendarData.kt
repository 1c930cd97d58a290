/*
 * Holds one calendar snapshot: the edit-mode flag, selected dates, per-day diary statuses and the
 * month being shown.
 */
package app.progress.calendar

import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.time.LocalDate
import java.time.YearMonth

data class CalendarData(
    val isInEditMode: Boolean,
    val selectedDays: List<LocalDate>,
    val dailyStatus: List<DrinkDiaryDailyStatus>,
    val currentMonth: YearMonth
)
