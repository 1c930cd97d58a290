/*
 * Checks the splash view model as the app's component builds it. After migration it is expected to
 * send an onboarded user home and a new user to onboarding. A version list served by a local
 * MockWebServer is expected to make it ask for an update. next() reads each outcome by idling the
 * main looper until a navigation event appears.
 */
package com.galmevex.quasalia.ui.modules.splashscreen

import android.os.Looper
import androidx.navigation.NavDirections
import app.component.AppComponent
import app.component.viewModel
import app.repository.UserDataRepository
import app.viewmodel.ShowDialogUpdateApplication
import app.viewmodel.checkVersionTask
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash's ways on, on its view model as the app's view-model factory builds it. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val app = RuntimeEnvironment.getApplication().also { if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it) }
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val splash = component.viewModel(SplashScreenViewModel::class.java)

    /**
     * Idles the main looper and checks for an event up to 300 times, 10 ms apart, so about three
     * seconds plus run time; it returns the first non-null event and fails otherwise.
     */
    private fun next(): NavDirections {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            splash.navigationEvent.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash went nowhere")
    }

    @Test
    fun anOnboardedUserGoesHomeANewUserToTheOnboarding() = runBlocking {
        val users = component.dataAccess.get() as UserDataRepository
        users.saveUser(UserData(userId = "u", onbordingCompleted = true))
        splash.startMigration()
        assertEquals(R.id.action_to_main_home, next().actionId)

        users.updateUser(users.loadUser()!!.copy(onbordingCompleted = false))
        // Clears the first event, or next() would return it at once and the second check would
        // read the home action again.
        splash.navigationEvent.value = null
        splash.startMigration()
        assertEquals(R.id.action_to_splash, next().actionId)
    }

    @Test
    fun aNewerAndroidVersionInTheCmsAsksForTheUpdate() = runBlocking {
        val cms = MockWebServer()
        cms.enqueue(MockResponse().setBody("""[{"device":"ios","version":"999","title":"x","release_notes":"x","link":"x"},
            {"device":"android","version":"396","title":"Update available","release_notes":"Fixes","link":"https://example.org"}]"""))
        // The mock server's URL is set under quasalia.server before the check and cleared in
        // finally, so it is unset again for later tests even when the check throws.
        System.setProperty("quasalia.server", cms.url("/").toString())
        try {
            checkVersionTask(splash)
        } finally {
            System.clearProperty("quasalia.server")
            cms.shutdown()
        }
        // The dialog carries the title and release notes of the android entry, not those of the
        // ios entry listed first.
        val dialog = next() as ShowDialogUpdateApplication
        assertEquals(R.id.to_dialog_for_check_app_version_update, dialog.actionId)
        assertEquals("Update available" to "Fixes", dialog.title to dialog.description)
    }
}
