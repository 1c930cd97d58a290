/*
 * Turns reminders off on the stored user, if one loads, and saves it; any failure goes to
 * showError instead of propagating.
 */
package app.onboarding.notifications

import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel

class DisableNotificationsCoroutine(private val model: NotificationAllowViewModel) {

    suspend fun run() {
        runCatching {
            val userData = model.userDataRepository.loadUser()
            if (userData != null) {
                userData.remindersTurnOn = false
                model.userDataRepository.updateUser(userData)
            }
        }.onFailure(model::showError)

        // Runs even after a failure, so the event is logged and navigation goes ahead either way.
        model.logEvent("dont_allow_notifications")
        model.navigate(ActionOnlyNavDirections(R.id.action_allowNotifications_to_next))
    }
}
