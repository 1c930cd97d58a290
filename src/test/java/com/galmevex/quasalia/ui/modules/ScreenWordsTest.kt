package com.galmevex.quasalia.ui.modules

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.awaitMain
import app.component.onboardedUser
import app.component.startApp
import app.component.texts
import app.repository.CmsSyncTest
import com.galmevex.quasalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber

/** The words of the screens' labels, buttons and dialogs, from the stub CMS's content and the layouts, in the running app. */
@RunWith(RobolectricTestRunner::class)
class ScreenWordsTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun onboardedUser() = app.onboardedUser()

    /** The screen (or dialog) on top once [destination] is opened. */
    private fun MainActivity.open(destination: Int): View {
        navController.navigate(destination)
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        return awaitMain { host.fragments.lastOrNull()?.takeIf { navController.currentDestination?.id == destination }?.view }
    }

    /** Waits until [view] shows all [words] (the content comes from the database, after the screen). */
    private fun assertShows(view: View, vararg words: String) {
        try {
            awaitMain { texts(view).takeIf { it.containsAll(words.toList()) } }
        } catch (e: AssertionError) {
            assertEquals(words.toList(), texts(view).filter { it in words })
        }
    }

    private fun View.pressText(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(this)!!.performClick()
    }

    @Test
    fun theOnboardingPagesShowTheirLabelsButtonsAndDialogs() {
        val activity = app.startApp()
        // A page's second button shows only where the screen gives it a word.
        val slide = activity.open(R.id.slidesFragment)
        assertShows(slide, "Welcome", "Next")
        assertEquals(View.GONE, slide.findViewById<View>(R.id.action_2_button).visibility)
        assertShows(activity.open(R.id.notificationAllowFragment), "Stay on track", "Allow notifications", "Not now")

        assertShows(activity.open(R.id.getReadyFragment), "Terms of use", "Privacy policy", "I accept the terms of use and the privacy policy")
        val goals = activity.open(R.id.goalsFragment)
        assertShows(goals, "Your own goal", "Sleep better")
        // Continue with no goal ticked: the info dialog says so under a title.
        goals.pressText("Continue")
        val dialog = awaitMain { activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .lastOrNull()?.takeIf { activity.navController.currentDestination?.id == R.id.infoDialog }?.view }
        assertShows(dialog, "Please choose at least one goal.", "OK")
        assertTrue(dialog.findViewById<TextView>(R.id.modalTitle).text.isNotBlank())

        assertShows(activity.open(R.id.summaryFragment), "Your typical week", "How do you compare?", "Calories", "the calories of 0 doughnuts",
            "Money", "What you spend on alcohol", "Find out more")
        val week = activity.open(R.id.weeklySummaryFragment)
        awaitMain { texts(week).takeIf { words -> words.count { it == "Edit" } == 7 } } // each day's row
    }

    @Test @Config(qualifiers = "h1400dp") // a screen tall enough for progress's streaks, under the calendar and its button
    fun theProfileProgressAndJoinFormShowTheirHeadersLabelsAndButtons() {
        val activity = app.startApp()
        assertShows(activity.open(R.id.settingsFragmentMenu), "About you", "Your drinking", "Your pledge", "Settings", "More", "Your data")
        assertShows(activity.open(R.id.freeDaysFragment), "Your streaks", "Current streak", "Longest streak", "weeks in a row")
        assertShows(activity.open(R.id.addMoreDaysSelectMonthFragment), "Choose a month")
        assertShows(activity.open(R.id.joinFragment), "Sex", "Female", "Male", "First name", "Last name", "Postcode", "Email address",
            "Already signed up?", "Yes, send me news and tips by email", "I accept the terms of use and the privacy policy")
    }

    @Test
    fun theStartsVersionCheckReadsTheServedBuildNumberAndGoesOn() {
        val errors = mutableListOf<Throwable?>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= android.util.Log.ERROR) errors += t }
        }
        Timber.plant(tree)
        try {
            // The stub serves this build's number: no update is asked for and the start goes on to this week.
            app.startApp()
        } finally {
            Timber.uproot(tree)
        }
        assertEquals(emptyList<Throwable>(), errors.filterIsInstance<NumberFormatException>())
    }
}
