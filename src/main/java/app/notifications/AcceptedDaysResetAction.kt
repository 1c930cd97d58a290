/*
 * Adds yesterday's epoch day to the loaded user's accepted days, drops duplicates and saves the
 * user; nothing happens when loadUser returns null.
 */
package app.notifications

import com.galmevex.quasalia.services.notifications.NotificationClickReceiver
import java.time.LocalDate

class AcceptedDaysResetAction(private val context: NotificationClickReceiver) {
    suspend operator fun invoke() {
        (context.userDataRepository.loadUser())?.also {
            val yesterday = LocalDate.now().minusDays(1)
            it.acceptedDays = (it.acceptedDays + yesterday.toEpochDay()).distinct()
        }?.also { userData ->
            context.userDataRepository.updateUser(userData)
        }
    }
}
