/*
 * Fills an event's argument bundle with the logged drink's id and the current local time,
 * formatted by the formatter that timeFormat holds.
 */
package app.repository

import app.bundle.ArgBundle
import java.time.LocalDateTime

class DrinkLogAction(
    private val drinkId: String,
    private val timeFormat: QuasaLiaAnalytics,
) : (ArgBundle) -> Unit {
    override fun invoke(params: ArgBundle) {
        params.apply {
            putString("drink_id", drinkId)
            putString(
                "real_event_timestamp",
                LocalDateTime.now().format(timeFormat.dateTimeFormat),
            )
        }
    }
}
