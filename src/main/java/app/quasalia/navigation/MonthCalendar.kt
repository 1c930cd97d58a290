/*
 * Holds a title, a month's DrinkDiaryDailyStatus list and its YearMonth, and passes 0 and
 * "calendar" to LabeledValue.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import java.time.YearMonth

data class MonthCalendar(
    val title: String,
    val dailyStatus: List<DrinkDiaryDailyStatus>,
    val yearMonth: YearMonth
) : LabeledValue(0, "calendar")
