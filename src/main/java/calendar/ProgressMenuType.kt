package calendar

/**
 * The rows of the progress list, in display order; edit mode shows CALENDAR_EDIT alone.
 */
enum class ProgressMenuType {
    CALENDAR,
    CALENDAR_EDIT,
    PLEDGES,
    DRINK_FREE_DAYS,
    SAVINGS,
    SAVINGS_CHOCOLATE,
    SAVINGS_CASH,
}
