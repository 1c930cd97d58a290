package app.util

import com.galmevex.quasalia.data.models.ScreenContentV2
import content.getString
import java.time.LocalDate
import java.time.format.DateTimeParseException

/** The date (yyyy-MM-dd) a content property holds, e.g. a banner's start_date, or null when it is missing or no date. */
fun ScreenContentV2.getLocalDate(key: String): LocalDate? =
    try {
        LocalDate.parse(getString(key))
    } catch (e: DateTimeParseException) {
        null
    }
