package repository

import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The month's name in English, e.g. "March".
 */
class YearMonthMapper(val kind: Int) : (YearMonth) -> String {
    override fun invoke(month: YearMonth): String = month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
}
