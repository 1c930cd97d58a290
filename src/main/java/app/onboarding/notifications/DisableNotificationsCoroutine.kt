package app.onboarding.notifications

import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel

class DisableNotificationsCoroutine(private val model: NotificationAllowViewModel) {

    suspend fun run() {
        // A failure is shown but the event is still logged and navigation still happens; the
        // reminder hour is left unchanged.
        runCatching {
            val userData = model.userDataRepository.loadUser()
            if (userData != null) {
                userData.setRemindersTurnOn(false)
                model.userDataRepository.updateUser(userData)
            }
        }.onFailure(model::showError)

        model.analyticsRepository.logEvent("dont_allow_notifications")
        model.navigate(u0.a_2(2131361892))
    }
}
