package app.quasalia.navigation

/**
 * Shares the "calendar" key with MonthCalendar; only the number, 1 versus 0, differs.
 */
data class WeekCalendar(
    val title: String,
    val checkboxHandlers: List<CheckboxHandler>
) : LabeledValue(1, "calendar")
