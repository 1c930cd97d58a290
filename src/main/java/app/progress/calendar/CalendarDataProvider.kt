/*
 * Supplies calendar data on demand: the adapter's month state once it is set, otherwise an empty
 * placeholder for the current month that carries this provider's edit-mode flag.
 */
package app.progress.calendar

import java.time.YearMonth

class CalendarDataProvider(
    private val isInEditMode: Boolean,
    private val progressAdapter: ProgressAdapter
) : () -> CalendarData {
    override fun invoke(): CalendarData =
        progressAdapter.monthState
            ?: CalendarData(
                isInEditMode,
                emptyList(), // empty until initialized
                emptyList(), // empty until initialized
                YearMonth.now()
            )
}
