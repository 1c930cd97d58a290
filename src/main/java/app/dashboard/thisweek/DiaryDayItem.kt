/*
 * Holds one diary day: its date, a drink-free flag and a status. It can also build an English
 * sentence describing that day.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class DiaryDayItem(
    val date: LocalDate,
    val drinkFree: Boolean,
    val dayStatus: DiaryDailyStatus
) : Serializable {

    /**
     * The date is written in the full English style, with weekday, month, day and year, followed
     * by a comma and a state phrase.
     */
    fun describe(): String {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
            .withLocale(Locale.ENGLISH)
        val dateLabel = date.format(formatter)
        // A future date takes precedence over drinkFree. dayStatus is not consulted, so any past
        // day that is not flagged drink free reads "unselected".
        val state = when {
            date.isAfter(LocalDate.now()) -> "it is not possible to select a future date"
            drinkFree -> "drink free day"
            else -> "unselected"
        }
        return "$dateLabel, $state"
    }
}
