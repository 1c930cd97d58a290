package filters

import java.time.LocalDate
import java.time.YearMonth

/**
 * Keeps the days that fall in the given month; no days or no month gives an empty list.
 */
class DateFilter(val kind: Int) : (List<LocalDate>?, YearMonth?) -> List<LocalDate> {
    override fun invoke(days: List<LocalDate>?, month: YearMonth?): List<LocalDate> =
        days.orEmpty().filter { month != null && YearMonth.from(it) == month }
}
