/*
 * Robolectric tests that start the app for an onboarded user, navigate straight to the about
 * screen or the join form, and check what those screens show once their content arrives from the
 * stub CMS server. Each test polls with awaitMain until the wanted fragment is the visible
 * destination and its title text is non-empty, because the content is bound asynchronously. The
 * last test also fills in the join form, checks when Submit becomes enabled, and then polls the
 * stub's stored stay-in-touch file for the submitted record.
 */
package com.galmevex.quasalia.ui.modules.about

import android.os.Looper
import android.widget.TextView
import app.binding.AboutBinding
import app.binding.JoinFormBinding2
import app.binding.JoinFormBinding
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment
import java.io.File
import ui.helpers.emailAddressInput
import ui.helpers.formInput
import app.component.AppComponent
import app.component.awaitMain
import app.component.onboardedUser
import app.component.startApp
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about screen in the running app, showing the CMS content it loads. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    /**
     * The activity's primary navigation fragment is the nav host, and the host's own primary
     * navigation fragment is the screen on show; either can still be null, which makes the
     * callers' awaitMain keep polling.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun aboutShowsItsLoadedContent() {
        val app = RuntimeEnvironment.getApplication().apply { onboardedUser() }
        val activity = app.startApp()
        activity.navController.navigate(R.id.aboutFragment) // nothing in the app's code opens it

        // The safe cast yields null until the about fragment is current, so awaitMain keeps
        // retrying and returns it non-null.
        val about = awaitMain { screen(activity) as? AboutFragment }
        val binding = about.binding as AboutBinding
        // takeIf turns empty text into null, so the wait lasts until the loaded content has been
        // bound, not just until the layout exists.
        awaitMain { binding.titleText.text.toString().takeIf { it.isNotEmpty() } }
        // Running the main looper's queued tasks lets the description and footer be bound after
        // the title.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("About", "This app helps you plan and keep drink-free days.", "About this app"),
            listOf(binding.titleText, binding.descriptionText, binding.footerText).map(TextView::getText).map(CharSequence::toString))
        // The title bar reuses the titleText id, so the lookup is scoped to the activity's title
        // bar view rather than the fragment's.
        assertEquals("About", activity.binding.titleBar.findViewById<TextView>(R.id.titleText).text.toString()) // the content's header
    }

    @Test
    fun theJoinFormShowsItsTitleAndItsDescription() {
        val app = RuntimeEnvironment.getApplication().apply { onboardedUser() }
        val activity = app.startApp()
        activity.navController.navigate(R.id.joinFragment) // nothing in the app's code opens it either

        val join = awaitMain { screen(activity) as? JoinFragment }
        val binding = join.binding as JoinFormBinding2
        awaitMain { binding.titleView.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Hear from us", "Leave your details to get news and tips by email."),
            listOf(binding.titleView, binding.descriptionView).map(TextView::getText).map(CharSequence::toString))
    }

    /**
     * The join form: Submit starts disabled; the terms box ticked enables it only with a valid email, and Submit's form,
     * with the newsletter box's opt-in, is stored by the stub.
     */
    @Test
    fun theJoinFormsBoxEnablesSubmitWithAValidEmailWhoseFormTheStubStores() {
        val app = RuntimeEnvironment.getApplication().apply { onboardedUser() }
        val activity = app.startApp()
        activity.navController.navigate(R.id.joinFragment) // nothing in the app's code opens it
        // A join fragment without a view is skipped, because the binding read next needs the
        // created view.
        val join = awaitMain { (screen(activity) as? JoinFragment)?.takeIf { it.view != null } }
        val binding = join.binding as JoinFormBinding
        assertEquals(false, binding.submitButton.isEnabled) // nothing typed or ticked yet
        assertEquals(listOf("I accept the terms of use and the privacy policy", "Yes, send me news and tips by email"),
            listOf(binding.checkboxOne, binding.checkboxTwo).map { it.checkboxComponent.text.toString() })
        binding.firstNameInput.formInput.setText("Ann")
        // A value with no @ fails the email check, so ticking the terms box next must still leave
        // Submit disabled.
        binding.emailAddressInput.formInput.setText("ann")
        binding.checkboxOne.checkboxComponent.performClick()
        assertEquals(false, binding.submitButton.isEnabled) // an invalid email is refused
        assertEquals(app.getString(R.string.invalid_email), binding.emailAddressInput.formInput.error.toString())
        // This click unticks the box, so it can be ticked again once the valid email is in; Submit
        // is only re-evaluated when the box is ticked.
        binding.checkboxOne.checkboxComponent.performClick()
        binding.emailAddressInput.formInput.setText("ann@example.org")
        binding.checkboxOne.checkboxComponent.performClick()
        assertEquals(true, binding.submitButton.isEnabled)
        binding.checkboxTwo.checkboxComponent.performClick() // news and tips by email
        binding.submitButton.performClick()
        // Submission is asynchronous, so the stub's data file is polled until it exists and holds
        // the new email.
        val stored = awaitMain(500) { File(CmsSyncTest.data, "stay-in-touch.json").takeIf { it.exists() && "ann@example.org" in it.readText() } }
        // The file is a JSON array whose last element is the newest submission; its opt-in reads
        // "true" because the newsletter box was ticked.
        assertEquals("true", JSONArray(stored.readText()).let { it.getJSONObject(it.length() - 1) }.getString("PHEOptIn"))
    }
}
