package app.progress.calendar

import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.time.LocalDate
import java.time.YearMonth

/**
 * Joins the progress calendar's five sources into one CalendarData. In edit mode the selected days
 * are the days being picked; otherwise the drink free days are shown with them.
 */
class CalendarDataCombiner {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun combine(editMode: Any?, selectedDays: Any?, drinkFreeDays: Any?, month: Any?, statuses: Any?): CalendarData {
            val isInEditMode = editMode as Boolean? ?: false
            val selected = selectedDays as List<LocalDate>? ?: emptyList()
            val days = if (isInEditMode) selected else (selected + (drinkFreeDays as List<LocalDate>? ?: emptyList())).distinct()
            return CalendarData(
                isInEditMode,
                days,
                statuses as List<DrinkDiaryDailyStatus>? ?: emptyList(),
                month as YearMonth? ?: YearMonth.now(),
            )
        }
    }
}
