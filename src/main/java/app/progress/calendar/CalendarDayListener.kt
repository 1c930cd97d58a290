/*
 * Handles calendar day taps: in edit mode the payload is a list of dates that the adapter takes as
 * its selection; otherwise it is one date toggled in the view model's display state.
 */
package app.progress.calendar

import java.time.LocalDate

class CalendarDayListener(
    private val isInEditMode: Boolean,
    private val progressAdapter: ProgressAdapter
) : (Any) -> Unit {
    override fun invoke(day: Any) {
        when (isInEditMode) {
            true -> progressAdapter.setSelectedDays(day as List<LocalDate>)
            else -> {
                day as LocalDate

                val viewModel = progressAdapter.viewModel

                // Future dates are ignored, while today and earlier dates can be toggled.
                if (day > LocalDate.now()) {
                    return
                }

                viewModel.displayState.run {
                    value =
                        value?.let { days ->
                            if (day in days) { // clicked on date that was already selected  - deselect it
                                days.minus(day)
                            } else { // clicked on new date
                                days.plus(day)
                            }
                        } ?: listOf(day)
                }
            }
        }
    }
}
