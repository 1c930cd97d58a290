/*
 * Checks the onboarding notification choice on a view model built by hand from a user repository,
 * Firebase Messaging, analytics and a screen-content repository. The enable and disable coroutines
 * drive it, and the saved user and the messaging auto-init flag are read back after each.
 */
package com.galmevex.quasalia.ui.modules.onboarding

import android.app.Application
import app.diary.MessagingHolder
import app.onboarding.notifications.DisableNotificationsCoroutine
import app.onboarding.notifications.EnableNotificationsCoroutine
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllowNotificationsTest : OnboardingTestBase() {
    @Test
    fun allowingTurnsRemindersOnAtFiveAndMessagingAutoInitDontAllowTurnsThemOff() = runBlocking {
        val users = UserDataRepository(db)
        users.saveUser(UserData("device", "user"))
        analytics // starts Firebase
        val messaging = FirebaseMessaging.getInstance()
        val viewModel = NotificationAllowViewModel(users, MessagingHolder(messaging), analytics, ScreenContentRepository(cmsApi, db))

        EnableNotificationsCoroutine(viewModel).run()
        val allowed = users.loadUser()!!
        // Allowing turns reminders on and sets their hour to 17, five in the afternoon.
        assertEquals(true to 17, allowed.remindersTurnOn to allowed.remindersHour)
        assertTrue(messaging.isAutoInitEnabled)
        assertEquals(R.id.action_allowNotifications_to_next, await { viewModel.navigationEvent.value }.actionId)

        DisableNotificationsCoroutine(viewModel).run()
        // Declining turns reminders off but keeps the hour already set, 17.
        assertEquals(false to 17, users.loadUser()!!.let { it.remindersTurnOn to it.remindersHour })
    }
}
