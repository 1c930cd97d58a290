package app.quasalia.navigation

import j6.DailyStatusList
import `j$`.time.YearMonth

data class MonthCalendar(
    val title: String,
    val dailyStatus: DailyStatusList,
    val yearMonth: YearMonth
) : LabeledValue(0, "calendar")
