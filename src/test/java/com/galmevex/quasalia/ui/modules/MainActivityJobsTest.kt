/*
 * Drives MainActivity as a user would, under Robolectric. One CMS stub server serves the whole
 * class, and before each test an onboarded user is set up. Each test launches the app through its
 * launch intent and waits for a start destination. It then navigates through navController or
 * presses views, and waits for each resulting state with awaitMain polling, with idle letting
 * queued main-thread work run. Tests share state through the "dfd_sp" preferences, the app
 * component's repositories and database, and Robolectric shadows that record broadcasts,
 * notifications and started activities. Small helpers read back stack entries, the title bar and
 * its back action, and press profile rows.
 */
package com.galmevex.quasalia.ui.modules

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galmevex.quasalia.ui.modules.onboarding.web.WebFragment
import com.galmevex.quasalia.ui.modules.root.RootDetectionAlertDialog
import java.time.Duration
import org.robolectric.shadows.ShadowBuild
import app.binding.DialogBindingBase
import app.binding.ProfileFragmentBinding
import app.binding.ScreenContentBaseBinding
import app.binding.TermsUpdateDialogBinding
import app.binding.ThisWeekBinding2
import app.binding.UserDetailsBinding
import app.component.AppComponent
import app.component.awaitMain
import app.component.idle
import app.component.onboardedUser
import app.component.screen
import app.component.startApp
import app.component.texts
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import app.screen.ViewModelDialogFragment
import app.ui.events.ActionToDayDetailsArgs
import app.viewmodel.ShowDialogUpdateApplication
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Notification
import com.galmevex.quasalia.data.models.NotificationType
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.services.notifications.NotificationsReceiver
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileFragment
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowFragment
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsFragment
import com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateFragment
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import injection.NotificationEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.keeprecorddiary.KeepRecordDiaryFragment

/** Jobs that run through MainActivity, started from the manifest as Android does, on the stub CMS, for an onboarded user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    companion object {
        /**
         * As a JUnit class rule the server starts once before the first test and stops after the
         * last.
         */
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Cast to AppComponent so that tests can reach its dataAccess and appDatabase.
     */
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent

    /**
     * Runs before every test, so each launch finds an onboarded user unless a test replaces it.
     */
    @Before
    fun onboardedUser() = app.onboardedUser()

    /**
     * Mode 0 is private; commit writes synchronously, so the version is stored before the app
     * starts and reads it.
     */
    private fun terms(accepted: Int) = app.getSharedPreferences("dfd_sp", 0).edit().putInt("terms_agree_version", accepted).commit()

    /** The back stack's entries for [destination]. */
    private fun MainActivity.entries(destination: Int) = navController.currentBackStack.value.filter { it.destination.id == destination }

    /**
     * Defaults to the package's launch intent and to the diary menu as the destination to wait
     * for.
     */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!,
                      destination: Int = R.id.drinkDiaryMenuFragment) = app.startApp(intent, destination)

    @Test
    fun leavingADiaryDayBeingRecordedAsksToKeepTheRecordAddToDiaryGoesBackToItAndLeaveClosesTheQuestion() {
        val activity = start()
        // Today both names the day and gives the epoch day passed to the day details.
        val today = LocalDate.now()
        // This week's diary day opens its details (DiaryTitleAction), then the user goes on to another screen.
        activity.navController.navigate(R.id.dayDetailsFragment, ActionToDayDetailsArgs(YourDay(-2, today.dayOfWeek.name), today.toEpochDay(), false, "Today").arguments)
        // Lets the navigation finish before the user leaves the screen.
        idle()
        // Queried anew on each call, because the question fragment is added and removed as the
        // test runs.
        fun question() = activity.supportFragmentManager.fragments.filterIsInstance<KeepRecordDiaryFragment>().firstOrNull()
        // Leaving the recorded day is what brings up the question.
        activity.navController.navigate(R.id.typicalWeekStartFragment)
        // "Add to diary": back to the day being recorded, asking nothing on the way.
        (awaitMain(300) { question()?.takeIf { it.view != null } }.binding as DialogBindingBase).positiveButton.performClick()
        // Lets the positive answer's navigation finish before the screen is checked.
        idle()
        assertEquals(R.id.dayDetailsFragment, activity.screen())
        assertNull(question())
        // A second departure, this time answered with the negative button.
        activity.navController.navigate(R.id.typicalWeekStartFragment)
        val dialog = awaitMain(300) { question()?.takeIf { it.view != null } }
        (dialog.binding as DialogBindingBase).negativeButton.performClick()
        idle()
        // The negative answer turns the recording flag off and leaves the user on the screen they
        // went to.
        assertFalse(activity.viewModel.drinkDiaryController.keepRecordDiaryFlow.value)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is KeepRecordDiaryFragment })
        assertEquals(R.id.typicalWeekStartFragment, activity.screen())
    }


    @Test
    fun aPressedKeyIsBroadcastToTheAppsOwnScreensAlone() {
        val activity = start()
        // A single key-down event for the down arrow of a directional pad.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        val sent = shadowOf(app).broadcastIntents.filter { it.action == "DRINK_FREE_DAYS_KEY_EVENT" }
        assertTrue(sent.isNotEmpty())
        // Every matching broadcast names this package, so no other app receives the key.
        assertTrue(sent.all { it.`package` == app.packageName })
    }

    @Test
    fun thisWeekShowsTheBottomMenuWhoseProgressTabOpensWithItsMonthBar() {
        val activity = start()
        // The start screen shows the bottom menu.
        assertTrue(activity.binding.bottomNavigation.isShown)
        for (tab in listOf(R.id.keepRecordDiary, R.id.settingsFragmentMenu, R.id.freeDaysFragment)) { // the last: Progress
            assertFalse(activity.back().isShown) // a tab has nothing to go back to
            activity.binding.bottomNavigation.selectedItemId = tab // the tab pressed
            // Waits until the selected tab's destination is current before checking the next one.
            awaitMain(300) { activity.takeIf { it.screen() == tab } }
        }
        assertFalse(activity.back().isShown)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // A nonzero id means the fragment sits in a container, and a view means it has been
        // created.
        val progress = awaitMain(300) { host.primaryNavigationFragment?.takeIf { it.id != 0 && it.view != null } }
        idle() // its bindings settle (the month bar's included binding runs once a frame, not forever)
        assertTrue(texts(progress.requireView()).containsAll(listOf("Last month", "Progress", "Next month")))
    }

    @Test
    fun theAppUpdateDialogsUpdateOpensTheNewVersionsLinkAndSkipGoesOnFromTheSplashToThisWeek() {
        val activity = start()
        // What the splash's version check sends when the CMS names a newer version.
        activity.navController.navigate(ShowDialogUpdateApplication("Update available", "Bug fixes.", "Update", "Skip", false, "null"))
        // Dialog destinations are added to the nav host's child fragment manager, not to the
        // activity's.
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val update = awaitMain(300) { dialogs.fragments.filterIsInstance<YellowInfoUpdateFragment>().firstOrNull() }
        idle()
        val binding = update.binding as ScreenContentBaseBinding
        // The secondary button carries "Update" and the primary one "Skip".
        assertEquals(listOf("Update", "Skip"), listOf(binding.secondaryButton.text.toString(), binding.primaryButton.text.toString()))
        // Presses Update.
        binding.secondaryButton.performClick()
        // Update: the splash again opens the version's link outside the app (the stub's app-versions.json).
        assertEquals("https://example.org/app", awaitMain(500) { shadowOf(app).nextStartedActivity?.dataString })
        // The same dialog is opened again to test the Skip path.
        activity.navController.navigate(ShowDialogUpdateApplication("Update available", "Bug fixes.", "Update", "Skip", false, "null"))
        awaitMain(300) { dialogs.fragments.filterIsInstance<YellowInfoUpdateFragment>().firstOrNull()?.takeIf { it.view != null } }
            .let { (it.binding as ScreenContentBaseBinding).primaryButton.performClick() }
        // Skip passes only when the start screen is current and no update entry remains on the
        // back stack.
        awaitMain(500) { activity.takeIf { it.screen() == R.id.drinkDiaryMenuFragment && it.entries(R.id.yellowInfoUpdateFragment).isEmpty() } }
    }

    @Test
    fun thisWeeksTopBarNamesTheWeekAndItsLastWeekButtonShowsLastWeek() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // The diary menu is the start destination, so the primary navigation fragment is this
        // week's screen.
        val binding = (host.primaryNavigationFragment as ThisWeekFragment).binding as ThisWeekBinding2
        idle()
        assertEquals(listOf("Last week", "My week", "Next week"), texts(binding.header.root))
        assertTrue(texts(binding.root).containsAll(listOf("No drink-free days yet", "Tap a day to tell us how it went.", "See your week's progress")))
        // The header's first button is "Last week".
        binding.header.firstButton.performClick()
        // with(MONDAY) moves to this week's Monday, and subtracting seven days gives the previous
        // week's Monday.
        val lastMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(7)
        // Waits until the week's first day is that Monday, which shows the week has changed.
        awaitMain(300) { binding.viewModel!!.weekDays.value?.first()?.takeIf { it.date == lastMonday } }
        // A day pressed with no entry asks, with both answers named, whether the user had a drink.
        idle()
        // The first child is the Monday row, which has no entry.
        binding.days.getChildAt(0).performClick()
        // The question is a child fragment of this week's screen, not of the nav host.
        val sheet = awaitMain(300) { host.primaryNavigationFragment!!.childFragmentManager.fragments.firstOrNull()?.view }
        // The two answers are the last two texts in the sheet.
        assertEquals(listOf("No, I didn't", "Yes, I did"), texts(sheet).takeLast(2))
    }

    @Test
    fun thisWeekAsksToAcceptNewerTermsAndTheTickedBoxsAcceptStoresTheirVersion() {
        terms(0) // the stub's terms are version 1
        val activity = start()
        // Waits until the terms destination is on the back stack.
        val entry = awaitMain(300) { activity.entries(R.id.termsFragment).firstOrNull() }
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // A dialog destination's fragment carries its back stack entry's id as its tag.
        val dialog = awaitMain(300) { dialogs.findFragmentByTag(entry.id) as ViewModelDialogFragment? }
        val binding = dialog.binding as TermsUpdateDialogBinding
        // The button's text comes from loaded content, so the test waits for it.
        awaitMain(300) { binding.acceptButton.text.toString().takeIf { it == "Accept" } }
        binding.checkbox.checkboxComponent.performClick() // ticked: recorded, the question stays
        idle()
        // Ticking the box alone keeps the terms entry on the back stack.
        assertEquals(1, activity.entries(R.id.termsFragment).size)
        binding.acceptButton.performClick()
        awaitMain(300) { activity.takeIf { it.entries(R.id.termsFragment).isEmpty() } }
        // Accepting stores the terms' version, 1, under the same preference key.
        assertEquals(1, app.getSharedPreferences("dfd_sp", 0).getInt("terms_agree_version", 0))
        assertEquals(R.id.drinkDiaryMenuFragment, activity.screen())
    }

    @Test
    fun theYesterdayNotificationAsksYesOrNoAndItsTapOpensThisWeekThroughItsNavDeepLink() {
        // POST_NOTIFICATIONS is granted so that the receiver can post.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The type's slug selects the yesterday question.
        val notification = Notification(1, NotificationType.RICH_FREE_YESTERDAY.slug, "1", null, "Did you stay drink-free?", null)
        // All seven days by their English full names, each marked free.
        notification.freeDays = DayOfWeek.values().map { FreeDay(it.getDisplayName(TextStyle.FULL, Locale.ENGLISH), true) }
        // The alarm's broadcast, as NotificationScheduler sets it.
        app.sendBroadcast(Intent(app, NotificationsReceiver::class.java).putExtra("NOTIFICATIONS_KEY", Gson().toJson(notification)))
        // The shadow records every notification posted to the manager.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = awaitMain(300) { posted.allNotifications.firstOrNull() }
        // The notification offers two actions, Yes and then No.
        assertEquals(listOf("Yes", "No"), shown.actions.map { it.title.toString() })
        // The intent wrapped inside the notification's content PendingIntent.
        val tap = shadowOf(shown.contentIntent).savedIntent
        // Launching with the tap's intent must reach this destination, or the start's wait fails
        // the test.
        start(tap, R.id.global_yesterday_day_was_free) // this week, through the graph's deep link
    }

    @Test
    fun theUrlExtraOpensItsPageAsAPlainViewIntentWithoutTheComponentItNames() {
        // An intent URI whose fragment names an https scheme and a component in another package.
        val url = "intent://example.org/page#Intent;scheme=https;component=com.other/.Target;end"
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("url", url))
        val opened = shadowOf(app).nextStartedActivity
        // The activity started carries only the https address and no component, so the named
        // component is dropped.
        assertEquals("https://example.org/page" to null, opened.dataString to opened.component)
    }

    @Test
    fun allowNotificationsTurnsRemindersOnAndGoesOnToThisWeek() {
        // Cast to reach saveUser and loadUser.
        val users = component.dataAccess.get() as UserDataRepository
        // Reminders are saved as off, so any change to them can only come from the Allow button.
        runBlocking { users.saveUser(UserData(userId = "u", onbordingCompleted = true, remindersTurnOn = false, showThisWeekInfo = false)) }
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = start()
        activity.navController.navigate(R.id.notificationAllowFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val allow = awaitMain(300) { (host.primaryNavigationFragment as? NotificationAllowFragment)?.takeIf { it.view != null } }
        // action_1_button is the Allow button.
        allow.requireView().findViewById<View>(R.id.action_1_button).performClick() // Allow
        // Allow must lead to the diary menu and leave no notificationAllowFragment entry on the
        // back stack.
        awaitMain(500) { activity.takeIf { it.screen() == R.id.drinkDiaryMenuFragment && it.entries(R.id.notificationAllowFragment).isEmpty() } }
        // The repository's stored user now has reminders on.
        assertTrue(runBlocking { users.loadUser()!!.remindersTurnOn })
    }

    @Test
    fun theProfileRowsOpenRemindersTheResetConfirmationRestoreTheGoalsAboutYouAndTheAccessibilityPage() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS") // the reminders row opens only with notifications allowed
        val activity = start()
        val nav = activity.navController
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // The rows and the destinations pair up by position: feedbackItem opens remindersFragment,
        // signOutButton opens resetConfirmationFragment, and so on down to helpItem and legal.
        val rows = listOf<(ProfileFragmentBinding) -> View>({ it.feedbackItem }, { it.signOutButton }, { it.aboutItem }, { it.dailyRemindersItem }, { it.languageItem }, { it.helpItem })
        val destinations = listOf(R.id.remindersFragment, R.id.resetConfirmationFragment, R.id.restoreDataFragment, R.id.goalsFragment, R.id.userDetailsFragment, R.id.legal)
        for ((row, destination) in rows.zip(destinations)) { // the last rows: "Edit your goals", "Sex", "Accessibility Statement"
            // Each pass starts again from the profile tab.
            nav.navigate(R.id.settingsFragmentMenu) // the profile tab
            val profile = awaitMain(300) { (host.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
            val view = row(profile.binding as ProfileFragmentBinding)
            // A row either holds a title TextView or is itself a TextView; the wait ends once the
            // title has text or the row is a TextView.
            awaitMain(300) { view.findViewById<TextView>(R.id.tv_pheItemTitle)?.text?.takeIf { it.isNotEmpty() } ?: view.takeIf { it is TextView } }
            (view.findViewById<View>(R.id.kv_item_container) ?: view).performClick()
            // Waits until the top back stack entry is the row's destination.
            val entry = awaitMain(300) { nav.currentBackStack.value.lastOrNull()?.takeIf { it.destination.id == destination } }
            // The destination's fragment is found by the entry's id as its tag.
            val shown = awaitMain(300) { host.findFragmentByTag(entry.id)?.view }
            // Only these two destinations have a title checked; any other gives null and is
            // skipped.
            val title = mapOf(R.id.resetConfirmationFragment to "Reset the app?", R.id.restoreDataFragment to "Restore your data")[destination]
            if (title != null) awaitMain(300) { shown.takeIf { title in texts(it) } } // the texts they load
        }
        // The last row's page, legal, ends up as the last fragment and shows "Accessibility".
        awaitMain(300) { host.fragments.last().view?.takeIf { "Accessibility" in texts(it) } } // the stub's page
    }

    @Test
    fun theProfilesTypicalWeekRowListsTheWeeksDaysAndItsGoalsRowTheGoalsToChooseFrom() {
        val activity = start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        // drinkingPreferencesItem is expected to show "Monday", and dailyRemindersItem "Sleep
        // better".
        for ((row, shown) in listOf<(ProfileFragmentBinding) -> View>({ it.drinkingPreferencesItem }, { it.dailyRemindersItem }).zip(listOf("Monday", "Sleep better"))) {
            // Selecting another tab first makes the profile selection a real change on every pass.
            activity.binding.bottomNavigation.selectedItemId = R.id.drinkDiaryMenuFragment
            activity.binding.bottomNavigation.selectedItemId = R.id.settingsFragmentMenu // the profile tab
            val profile = awaitMain(300) { (host.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
            val view = row(profile.binding as ProfileFragmentBinding) // "Your typical week", "Edit your goals"
            awaitMain(300) { view.findViewById<TextView>(R.id.tv_pheItemTitle).text.takeIf { it.isNotEmpty() } }
            view.findViewById<View>(R.id.kv_item_container).performClick()
            // Waits for a screen other than the profile that shows the expected word.
            awaitMain(300) { host.primaryNavigationFragment?.takeIf { it !is ProfileFragment }?.view?.takeIf { shown in texts(it) } }
        }
    }

    /** The profile tab's [row] pressed, once the profile shows its rows. */
    private fun MainActivity.pressProfileRow(row: (ProfileFragmentBinding) -> View) {
        // Selects the profile tab.
        binding.bottomNavigation.selectedItemId = R.id.settingsFragmentMenu
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val profile = awaitMain(300) { (host.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
        val view = row(profile.binding as ProfileFragmentBinding)
        // The row's title is loaded content, so the press waits until it has text.
        awaitMain(300) { view.findViewById<TextView>(R.id.tv_pheItemTitle)?.text?.takeIf { it.isNotEmpty() } }
        // The row's clickable part is its item container, not the row itself.
        view.findViewById<View>(R.id.kv_item_container).performClick()
    }

    /**
     * The text of the activity's title bar.
     */
    private fun MainActivity.titleBar() = binding.titleBar.findViewById<TextView>(R.id.titleText).text.toString()
    /**
     * The title bar's back button, whose visibility the tests check.
     */
    private fun MainActivity.back() = binding.titleBar.findViewById<View>(R.id.backButton)

    @Test
    fun remindersOpensUnderItsTitleWithTheBackActionThatGoesBackToTheProfile() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS") // the reminders row opens only with notifications allowed
        val activity = start()
        // feedbackItem is the row that opens the reminders.
        activity.pressProfileRow { it.feedbackItem }
        awaitMain(300) { activity.takeIf { it.screen() == R.id.remindersFragment } }
        idle()
        assertEquals("Reminders", activity.titleBar())
        // The bottom menu hides on reminders.
        assertFalse(activity.binding.bottomNavigation.isShown)
        assertTrue(activity.back().isShown)
        // Presses the title bar's back action.
        activity.back().performClick()
        awaitMain(300) { activity.takeIf { it.screen() == R.id.settingsFragmentMenu } }
        // Back on the profile tab, the bottom menu shows again.
        assertTrue(activity.binding.bottomNavigation.isShown)
    }

    @Test
    fun aboutYousSaveGoesOnToTheTypicalWeekTitledSettingsWithTheBottomMenuAndNoBackAction() {
        val activity = start()
        activity.pressProfileRow { it.languageItem } // "Sex"
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val aboutYou = awaitMain(300) { (host.primaryNavigationFragment as? UserDetailsFragment)?.takeIf { it.view != null } }
        idle()
        assertTrue(activity.back().isShown) // about you's way there passes nothing: the back action shows
        val form = aboutYou.binding as UserDetailsBinding
        // Fills the form: the first sex option and an age of 34.
        form.radioOptionOne.performClick()
        form.inputField.setText("34")
        form.continueButton.performClick()
        // Saving goes on to the typical week.
        awaitMain(300) { activity.takeIf { it.screen() == R.id.typicalWeekStartFragment } }
        idle()
        assertEquals("Settings", activity.titleBar())
        assertTrue(activity.binding.bottomNavigation.isShown)
        assertFalse(activity.back().isShown)
    }

    /**
     * Both the onboarded and the new user's start must stop at the root dialog.
     */
    @Test
    fun aRootedDeviceShowsTheRootDialogAndTheStartStopsUnderIt() {
        ShadowBuild.setTags("test-keys") // RootBeer takes a test-keys build for a rooted one
        for (onboarded in listOf(true, false)) {
            if (!onboarded) runBlocking(Dispatchers.IO) { (component.appDatabase.get() as AppDatabase).clearAllTables() } // a new user
            // Built directly from the launch intent and run through setup, without waiting for a
            // destination.
            val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            // One hundred rounds, each moving the looper's clock 100 ms and sleeping 100 ms of
            // real time, so 10 s of each pass.
            repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } // past the splash's 3 s and a start
            // Apart from the graph root, the back stack holds only the root dialog, so the start
            // never reached another screen.
            assertEquals(listOf(R.id.rootDialog), activity.navController.currentBackStack.value.map { it.destination.id } - R.id.nav_graph)
            val dialogs = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
            // single fails if there is no root dialog fragment or more than one.
            assertTrue(dialogs.fragments.single { it is RootDetectionAlertDialog }.requireView().isShown)
        }
        assertNull(runBlocking { (component.dataAccess.get() as UserDataRepository).loadUser() }) // the new user's start made no user
    }

    @Test
    fun theWebViewDestinationOpensTheWebPageScreen() {
        val activity = start()
        // Arguments for the title bar's title and the page's address.
        activity.navController.navigate(R.id.webViewFragment, bundleOf("@string/nav_title_bar_title" to "Help", "website" to "https://example.org/help"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        awaitMain(300) { (host.primaryNavigationFragment as? WebFragment)?.view }
        // The title bar shows the title passed in the arguments.
        assertEquals("Help", activity.binding.titleBar.findViewById<TextView>(R.id.titleText).text.toString())
    }
}
