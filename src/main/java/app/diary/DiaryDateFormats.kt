/*
 * Holds shared DateTimeFormatters and an ordinal-suffix helper. The weekday formats are fixed to
 * English, while the month formats take the default locale at creation.
 */
package app.diary

import java.time.format.DateTimeFormatter
import java.util.Locale

object DiaryDateFormats {
    val weekdayFormat = DateTimeFormatter.ofPattern("EEEE").withLocale(Locale.ENGLISH)
    val dayMonthFormat = DateTimeFormatter.ofPattern("EEEE d MMMM").withLocale(Locale.ENGLISH)
    val monthFormat = DateTimeFormatter.ofPattern("MMMM")
    val monthYearFormat = DateTimeFormatter.ofPattern("MMMM yyyy")

    // Appends an English ordinal suffix to the first number found in the text.
    fun addOrdinalSuffix(text: String): String {
        val numberRegex = Regex("\\d+")
        numberRegex.find(text)?.let {
            val number = it.value
            // 11, 12 and 13 take "th"
            if (number.length > 1 && number[number.length - 2] == '1') {
                // replace changes every occurrence of the digits, so "1 of 1" becomes "1st of
                // 1st".
                return text.replace(number, "${number}th")
            }
            // For example, 22 ends in '2', so it becomes "22nd".
            return when(number.last()) {
                '1' -> text.replace(number, "${number}st")
                '2' -> text.replace(number, "${number}nd")
                '3' -> text.replace(number, "${number}rd")
                else -> text.replace(number, "${number}th")
            }
        }
        return text
    }
}
