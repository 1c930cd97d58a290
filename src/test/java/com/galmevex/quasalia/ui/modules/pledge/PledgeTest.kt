/*
 * Tests the pledge flow on view models built by the app's own component, over the database it
 * holds, and reads alarms back through Robolectric's AlarmManager shadow. Each case starts from a
 * saved user with a 20-unit week and reminders on, the default free days, and the promise and
 * congratulations texts. Two cases drive the select-day view model through a bare binding: three
 * ticked days are stored, logged and scheduled, while two bring up the info dialog. The third case
 * launches MainActivity and walks the same flow through the real screens, starting from the
 * profile.
 */
package com.galmevex.quasalia.ui.modules.pledge

import app.component.awaitMain
import app.component.viewModel
import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.SavedStateHandle
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore
import app.binding.PledgeSelectDayBinding
import app.component.AppComponent
import app.component.ApplicationComponent
import app.component.RepositoryComponent
import app.component.ViewModelFactory
import app.repository.UserDataRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.pledge.congratulations.PledgeCongratulationsViewModel
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseViewModel
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pledge.selectday.loadDaysCoroutine
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import app.binding.FragmentPledgeSelectDayBinding
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileFragment
import app.binding.ProfileFragmentBinding
import android.widget.ImageView
import android.widget.TextView
import pledge.selectday.FreeDayViewHolder
import app.component.texts

/** The pledge: view models from the app's ViewModelFactory on its database, the button's rule from its binding. */
@RunWith(RobolectricTestRunner::class)
class PledgeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The component comes from the application through the entry point, so every view model and
     * repository in these tests shares its one database; the cast to AppComponent exposes
     * appDatabase and dataAccess.
     */
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val db = component.appDatabase.get() as AppDatabase
    /**
     * The shadow records scheduled alarms instead of firing them, so scheduledAlarms can be read
     * after the pledge.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun <T> viewModel(type: Class<T>) = component.viewModel(type)

    private fun <T> await(value: () -> T?): T = awaitMain(value = value)

    @Before
    fun userAndContent() = runBlocking {
        // What the manifest's FirebaseInitProvider does on a device (Robolectric creates no providers)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        (component.dataAccess.get() as UserDataRepository)
            .saveUser(UserData(gender = "female", weeklyUnits = 20.0, remindersHour = 20, remindersTurnOn = true))
        FreeDayRepository(null, db).insertFreeDays(FreeDayRepository.defaultFreeDays())
        // Both rows are saved under the keys that the promise and congratulations view models load
        // later in the first case.
        db.getConsumptionDao().saveAll(listOf(
            ScreenContent("promise", "", "I promise %d days", "Drink-free on %s", "Promise", "next", "primary", null),
            ScreenContent("pledge_congratulations", "", "Well done", "Your pledge is made", "Done", "back", "primary", null)))
    }

    /** The select-day screen with its days loaded and [count] of them ticked; returns its binding. */
    private fun selectDays(viewModel: PledgeSelectDayViewModel, count: Int): PledgeSelectDayBinding {
        // Loads the days first, because updateDays below maps over days.value, and the !! would
        // throw while it is still null.
        runBlocking { viewModel.loadDaysCoroutine() }
        // Ticks the first count days in list order: with 3, indexes 0, 1 and 2, which the first
        // case expects back as Monday, Tuesday and Wednesday.
        viewModel.updateDays(viewModel.days.value!!.mapIndexed { index, day -> day.copy(isChecked = index < count) })
        // Waits until the view model has recounted, so the binding made next sees the new count
        // and not an older one.
        await { viewModel.checkedDayCount.value?.takeIf { it == count } }
        return PledgeSelectDayBinding(LayoutInflater.from(app).inflate(R.layout.fragment_pledge_select_day, null))
            .also { it.viewModel = viewModel }
    }

    @Test
    fun pickedDaysArePromisedStoredWithARemindedAndCongratulated() {
        val selectDay = viewModel(PledgeSelectDayViewModel::class.java)
        // With three days ticked, the binding's generated click callback 1 is invoked directly,
        // without any view, and is expected to lead to the promise.
        selectDays(selectDay, 3)._internalCallbackOnClick(1)
        assertEquals(R.id.toPromise, await { selectDay.navigationEvent.value }.actionId)

        val days = runBlocking { FreeDayRepository(null, db).queryFreeDays() }
        assertEquals(listOf("Monday", "Tuesday", "Wednesday"), days.filter { it.isChecked }.map { it.day })
        // A single press is expected to write exactly one pledge history entry, counting three
        // days.
        assertEquals(listOf(3), runBlocking { PledgeHistoryStore(db).getAll() }.map { it.numberOfDays })
        assertEquals(listOf(3), runBlocking { PledgeHistoryStore(db).getAll() }.map { it.numberOfDays })
        // The reminder alarm carries the chosen days.
        val alarm = await { alarms.scheduledAlarms.singleOrNull() }
        // The days travel in the alarm's PendingIntent as JSON text; the check only looks for
        // Monday serialized together with its tick.
        assertEquals(true, shadowOf(alarm.operation).savedIntent.getStringExtra("FREE_DAYS")!!.contains("\"Monday\",\"isChecked\":true"))

        val promise = viewModel(PledgePromiseViewModel::class.java)
        promise.loadScreenContent("promise")
        val content = await { promise.screenContentLiveData.value }
        // The %d is filled with the count of ticked days, and the %s with their names joined by
        // commas and a final "and".
        assertEquals("I promise 3 days" to "Drink-free on Monday, Tuesday and Wednesday", content.title to content.description)
        promise.onNextPagePress()
        assertEquals(R.id.action_to_congratulations, await { promise.navigationEvent.value }.actionId)

        val congratulations = viewModel(PledgeCongratulationsViewModel::class.java)
        congratulations.loadScreen("pledge_congratulations")
        assertEquals("Well done", await { congratulations.screenContentLiveData.value }.title)
    }

    @Test
    fun tooFewDaysAreRefusedWithTheInfoDialog() {
        val selectDay = viewModel(PledgeSelectDayViewModel::class.java)
        // Two days are refused here while three pass in the case above, so the limit lies between
        // them.
        selectDays(selectDay, 2)._internalCallbackOnClick(1)
        val dialog = await { selectDay.navigationEvent.value }
        assertEquals(R.id.pledge_to_dialog, dialog.actionId)
        // The dialog's text travels in the navigation arguments under "description" and is
        // compared with the app's string resource.
        assertEquals(app.getString(R.string.pledge_few_days_message), dialog.arguments.getString("description"))
        // A refused pledge must leave the history empty.
        assertEquals(0, runBlocking { PledgeHistoryStore(db).getAll() }.size)
    }

    /**
     * The select-day screen in the running app, opened from the profile's pledge row: Back's focus scrolls it to the top,
     * the ticked days are counted, two are refused with the info dialog (its message and button each in place), three
     * are pledged once, then the promise and congratulations show, whose button goes back to the profile.
     */
    @Test
    fun theProfilesPledgeRowCountsTheTickedDaysRefusesTwoTakesThreeToThePromiseAndCongratulationsBackToTheProfile() {
        val users = component.dataAccess.get() as UserDataRepository
        // Marks onboarding as done, so the activity is expected to open on the diary fragment
        // awaited below.
        runBlocking { users.updateUser(users.loadUser()!!.copy(onbordingCompleted = true)) }
        // setup() takes the activity through create, start and resume, so its nav controller and
        // bottom bar exist before they are used.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController
        await { nav.currentDestination?.id?.takeIf { it == R.id.drinkDiaryMenuFragment } }
        activity.binding.bottomNavigation.selectedItemId = R.id.settingsFragmentMenu // the profile tab
        // The profile is the nav host's primary navigation fragment; the wait lasts until it has a
        // view, since its binding is read next.
        val profile = await { (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.takeIf { it.view != null } }
        val row = (profile.binding as ProfileFragmentBinding).deleteAccountItem // "Your pledge"
        // Waiting for the row's title to fill in means the row is bound before its container is
        // clicked.
        await { row.findViewById<TextView>(R.id.tv_pheItemTitle).text.takeIf { it.isNotEmpty() } }
        row.findViewById<View>(R.id.kv_item_container).performClick()
        // Once navigation has run, the pledge screen is the last child fragment of the nav host.
        val screen = await { activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.lastOrNull() as? PledgeSelectDayFragment }
        // This binding's scroll view is scrolled to 100 and then expected back at 0 after Back
        // takes the accessibility focus.
        val binding = screen.binding as FragmentPledgeSelectDayBinding
        // The focus moving to the title bar's Back takes the page back to its top.
        await { binding.scrollView.apply { scrollTo(0, 100) }.scrollY.takeIf { it == 100 } }
        val root = screen.requireView().rootView as ViewGroup
        // Sends a focus event carrying the text Back through the root's accessibility delegate,
        // with the root's first child given as the child that sends it.
        root.accessibilityDelegate.onRequestSendAccessibilityEvent(root, root.getChildAt(0),
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED).apply { text.add("Back") })
        // The smooth scroll's frames, as drawing runs them.
        await { binding.scrollView.apply { computeScroll() }.scrollY.takeIf { it == 0 } }

        // Ticks the row at adapter position day through its checkbox, then waits for the count to
        // reach day + 1, so calls must go in order from 0: tick(2) after tick(0) and tick(1) gives
        // 3.
        fun tick(day: Int) {
            // The wait covers the list not yet having laid out a holder for that position.
            val row = await { binding.daysOfWeekReviewContainer.findViewHolderForAdapterPosition(day) as FreeDayViewHolder? }
            row.binding.checkbox.findViewById<CompoundButton>(R.id.n_checkbox).performClick()
            await { binding.viewModel!!.checkedDayCount.value?.takeIf { it == day + 1 } }
        }
        // Two days ticked: refused with the info dialog, its message and button each in its place.
        tick(0)
        tick(1)
        binding.button.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.infoDialog } }
        // The dialog is found as the view of the nav host's last fragment once its message text
        // appears among the views' texts.
        val dialog = await { activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.lastOrNull()?.view?.takeIf { app.getString(R.string.pledge_few_days_message) in texts(it) } }
        assertEquals(app.getString(R.string.pledge_few_days_button), dialog.findViewById<TextView>(R.id.modalLinkButton).text.toString())
        await { dialog.findViewById<ImageView>(R.id.pheModalImage).drawable } // its icon, the drawable the dialog names
        // The link button closes the dialog; the screen is expected back with both ticks kept, so
        // that tick(2) next brings the count to 3.
        dialog.findViewById<View>(R.id.modalLinkButton).performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.pledgeSelectDayFragment } }
        tick(2)
        // The summary pairs the count of picked days with the 20 weekly units saved for the user
        // in the setup.
        assertEquals("3 drink-free days picked, in a week of 20 units", binding.selectedDaysText.text.toString())
        binding.button.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.pledgePromiseFragment } }
        val days = runBlocking { FreeDayRepository(null, db).queryFreeDays() }
        assertEquals(listOf("Monday", "Tuesday", "Wednesday"), days.filter { it.isChecked }.map { it.day })
        assertEquals(listOf(3), runBlocking { PledgeHistoryStore(db).getAll() }.map { it.numberOfDays })

        // The promise screen's button is looked up in the whole activity and clicked only once it
        // is shown.
        await { activity.findViewById<View>(R.id.action_1_button)?.takeIf { it.isShown } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.pledgeCongratulationsFragment } }
        // findViewsWithText fills the list with each view under the window that shows "Well done",
        // the congratulations title saved in the setup.
        await { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Well done", View.FIND_VIEWS_WITH_TEXT) }
            .takeIf { it.isNotEmpty() } }
        activity.findViewById<View>(R.id.action_1_button).performClick() // its button goes back to the profile
        await { nav.currentDestination?.id?.takeIf { it == R.id.settingsFragmentMenu } }
    }
}
