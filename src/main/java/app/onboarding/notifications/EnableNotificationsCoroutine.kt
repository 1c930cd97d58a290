package app.onboarding.notifications

import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel
import J3.q_2
import y2.m_2
import y2.o_2

class EnableNotificationsCoroutine(private val model: NotificationAllowViewModel) {

    suspend fun run() {
        // A failed load or save is shown as an error but does not stop the steps below; a missing
        // user is skipped.
        runCatching {
            val userData = model.userDataRepository.loadUser()
            if (userData != null) {
                userData.setRemindersTurnOn(true)
                userData.setRemindersHour(17)
                model.userDataRepository.updateUser(userData)
            }
        }.onFailure(model::showError)

        model.analyticsRepository.logEvent("allow_notifications")

        // Switches automatic initialisation of push messaging on and stores the choice
        val autoInit = model.messagingHelper.messaging.e_2
        // Holding the lock keeps handler removal, the stored flag and the enabled state in step.
        synchronized(autoInit) {
            autoInit.a()
            val handler = autoInit.c
            if (handler != null) {
                (autoInit.a as r3.i_2).b(handler)
                // Clearing the handler means it is unregistered only once.
                autoInit.c = null
            }
            val appInstance = autoInit.e.a_3
            appInstance.a()
            // Mode 0 is MODE_PRIVATE; apply writes the preference in the background.
            val editor = appInstance.a.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            editor.putBoolean("auto_init", true)
            editor.apply()
            autoInit.e.i()
            autoInit.d = true
        }

        // Chains a follow-up step onto the messaging task on the task executor
        val messaging = model.messagingHelper.messaging
        val step = q_2(0)
        val topicsTask = messaging.h
        val executor = y2.j_2.a
        val continuationTask = o_2()
        val listener = m_2(executor, step, continuationTask)
        topicsTask.b.j(listener)
        topicsTask.q()
        continuationTask.k(A5.a_2(8))

        model.navigate(u0.a_2(2131361892))
    }
}
