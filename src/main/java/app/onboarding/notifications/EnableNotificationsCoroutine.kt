package app.onboarding.notifications

import androidx.navigation.ActionOnlyNavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel

class EnableNotificationsCoroutine(private val model: NotificationAllowViewModel) {

    suspend fun run() {
        // A failed load or save is shown as an error but does not stop the steps below; a missing
        // user is skipped.
        runCatching {
            val userData = model.userDataRepository.loadUser()
            if (userData != null) {
                userData.remindersTurnOn = true
                userData.remindersHour = 17
                model.userDataRepository.updateUser(userData)
            }
        }.onFailure(model::showError)

        model.logEvent("allow_notifications")

        // Switches automatic initialisation of push messaging on (Firebase stores the choice)
        model.messagingHelper.messaging.isAutoInitEnabled = true

        // Subscribes to the app's topic once the messaging token is there
        model.messagingHelper.messaging.subscribeToTopic("phe-dfd-topic")

        model.navigate(ActionOnlyNavDirections(R.id.action_allowNotifications_to_next))
    }
}
