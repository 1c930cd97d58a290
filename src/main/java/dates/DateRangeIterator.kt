/*
 * Yields dates from the start to endDate inclusive, advancing by stepDays; next returns the
 * current date, then moves past it.
 */
package dates

import java.time.LocalDate

class DateRangeIterator(
    startDate : LocalDate,
    private val endDate: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate>  {

    private var currentDate = startDate

    /** Lets a for loop run over the dates themselves. */
    operator fun iterator(): Iterator<LocalDate> = this

    override fun hasNext(): Boolean {
        // Inclusive: with start 1 Jan, end 3 Jan and step 2, the dates are 1 Jan and 3 Jan. A step
        // of zero or less never passes endDate.
        return currentDate <= endDate
    }

    override fun next(): LocalDate {
        val before = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return before
    }
}
