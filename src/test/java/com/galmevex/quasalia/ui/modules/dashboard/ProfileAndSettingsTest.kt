/*
 * Robolectric tests that build view models through the app's component, with a chosen
 * SavedStateHandle, and run the profile, reminders, reset, restore and join jobs directly against
 * the app's database and the stub CMS server. They assert LiveData values, stored user data,
 * scheduled alarms and navigation action ids. Navigation is checked by clearing navigationEvent to
 * null before each press and then awaiting a new non-null value, so that an older event cannot
 * pass. Two tests also inflate a layout or start the activity to check the words and rows the user
 * actually sees.
 */
package com.galmevex.quasalia.ui.modules.dashboard

import app.component.awaitMain
import app.component.viewModel
import android.app.AlarmManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ProfileFragmentBinding
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.binding.RestoreDataBinding
import app.component.idle
import app.component.onboardedUser
import app.component.startApp
import com.galmevex.quasalia.ui.modules.restore.RestoreDataFragment
import com.galmevex.betterhealth.widgets.radiobutton.BHRadioButton
import app.component.AppComponent
import app.component.ApplicationComponent
import app.component.RepositoryComponent
import app.component.ViewModelFactory
import app.navigation.actions.ProfileLoadCoroutine
import app.navigation.actions.loadCheckedGoals
import app.navigation.actions.loadFreeDays
import app.repository.CmsSyncTest
import app.repository.UserDataRepository
import app.restore.RestoreDataCoroutine
import app.restore.RestoreStatus
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.enums.LostDataConflict
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.StayInTouch
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.about.join.JoinViewModel
import com.galmevex.quasalia.ui.modules.dashboard.profile.ProfileViewModel
import com.galmevex.quasalia.ui.modules.dashboard.reminders.RemindersViewModel
import com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation.ResetConfirmationViewModel
import com.galmevex.quasalia.ui.modules.restore.RestoreDataViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.helpers.StayInTouchRegistration

/** The profile and settings jobs, on view models as the app's view-model factory builds them, on the app's database. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndSettingsTest {
    /**
     * The stub server is a static class rule, shared by all tests here.
     */
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    /**
     * Firebase is initialised only when no app is registered yet, since initialising the default
     * app a second time throws.
     */
    private val app = RuntimeEnvironment.getApplication().also { if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it) }
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    private val db = component.appDatabase.get() as AppDatabase
    private val users = component.dataAccess.get() as UserDataRepository

    /**
     * The handle defaults to an empty SavedStateHandle; the restore test passes one carrying the
     * screen's arguments.
     */
    private fun <T> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()) = component.viewModel(type, handle)

    /**
     * The lambda is passed to awaitMain by name, so its other parameters keep their defaults.
     */
    private fun <T> await(value: () -> T?): T = awaitMain(value = value)

    @Test
    fun profileShowsSexAgeGoalsAndPledgeAndEachRowOpensItsScreen() = runBlocking {
        // The data set up here fixes the values asserted below: a 40-year-old female, one checked
        // goal out of two, and two of three free days flagged true.
        users.saveUser(UserData(userId = "u", gender = "female", age = 40))
        db.getUserDataDao().saveGoals(listOf(Goal(1, "Sleep better", isChecked = true), Goal(2, "Save money")))
        db.getDiscoverDao().insert(FreeDay("Monday", true))
        db.getDiscoverDao().insert(FreeDay("Tuesday", true))
        db.getDiscoverDao().insert(FreeDay("Friday", false))
        val profile = viewModel(ProfileViewModel::class.java)
        // sexItem and ageItem are read without waiting, so load must have set them by the time it
        // returns; the goals and pledge items are awaited.
        ProfileLoadCoroutine(profile).load()
        loadCheckedGoals(profile)
        loadFreeDays(profile)

        assertEquals("Female" to "40", profile.sexItem.value!!.subtitle to profile.ageItem.value!!.subtitle)
        // Only the checked goal becomes a settings row; "Save money" is left out.
        assertEquals(listOf("Sleep better"), await { profile.settingsItems.value }.map { (it as com.galmevex.views.PHEProfileItem).title })
        val pledge = await { profile.pledgeItem.value }
        // Monday and Tuesday are flagged true and Friday is not, so the pledge counts 2 days.
        assertEquals("2 days a week", pledge.subtitle)

        // The screen's rows, as the profile layout's binding shows them.
        val screen = ProfileFragmentBinding(LayoutInflater.from(app).inflate(R.layout.fragment_profile, null))
        // executePendingBindings applies the view model to the views synchronously, so the rows
        // can be read right after.
        screen.mViewModel = profile
        screen.executePendingBindings()
        // The function reads one row's title and subtitle from the profile item layout's two text
        // views.
        fun shown(row: View) = listOf(R.id.tv_pheItemTitle, R.id.tv_pheItemSubtitle).map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Sex", "Female"), shown(screen.languageItem))
        assertEquals(listOf("Age", "40"), shown(screen.drinkingGoalsItem))
        assertEquals(listOf("Your pledge", "2 days a week"), shown(screen.deleteAccountItem))
        assertTrue(screen.list.layoutManager != null) // the chosen goals' list lays its rows out

        // Each press is paired with the action id it must emit; the pledge and sex rows use their
        // items' callbacks, and the others use bound view model methods.
        val rows = listOf(pledge.onClickCallback to R.id.actionToYourPledge, profile.sexItem.value!!.onClickCallback to R.id.action_to_Faq,
            profile::onYourWeekPress to R.id.actionToYourWeek, profile::onYourDrinkingPress to R.id.actionToDrinkingData,
            profile::onPrivacyPress to R.id.actionToLegal, profile::onYourMotivationPress to R.id.action_to_About,
            profile::restoreData to R.id.actionToRestoreDatabase)
        for ((press, action) in rows) {
            // Clearing the event first means await only sees the event this press emits, not the
            // previous row's.
            profile.navigationEvent.value = null
            press()
            assertEquals(action, await { profile.navigationEvent.value }.actionId)
        }
        // The screen's reset button, with its word, opens the reset confirmation.
        assertEquals("Reset the app", screen.signOutButton.text.toString())
        profile.navigationEvent.value = null
        screen.signOutButton.performClick()
        assertEquals(R.id.actionToResetConfirmation, await { profile.navigationEvent.value }.actionId)
    }

    @Test
    fun theProfileRemindersSwitchSetsOrCancelsTheReminderAndItsLabel() = runBlocking {
        users.saveUser(UserData(userId = "u", remindersHour = 0, remindersMinute = 30))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val profile = viewModel(ProfileViewModel::class.java)
        profile.remindersEnabled = true // notifications allowed
        profile.onSetReminders(true)
        // Hour 0 shows as 12 on a 12-hour clock, so the stored 0:30 becomes "12:30AM".
        assertEquals("12:30AM", await { profile.remindersItem.value }.title) // a 12-hour clock
        assertEquals(1, alarms.scheduledAlarms.size)

        profile.onSetReminders(false)
        // The label still holds the enabled time at first, so the wait is for the title to change
        // to "Disabled".
        assertEquals("Disabled", await { profile.remindersItem.value?.takeIf { it.title == "Disabled" } }.title)
        // Switching off clears the stored flag and cancels the alarm, leaving no scheduled alarms.
        assertEquals(false to 0, users.loadUser()!!.remindersTurnOn to alarms.scheduledAlarms.size)
    }

    @Test
    fun changingTheReminderTimeStoresItAndSetsTheAlarmForIt() = runBlocking {
        users.saveUser(UserData(userId = "u"))
        val reminders = viewModel(RemindersViewModel::class.java)
        reminders.saveTime(20, 45)
        // loadUser suspends, so it is wrapped in runBlocking inside the polled lambda; polling
        // stops once an hour is stored.
        val user = await { runBlocking { users.loadUser() }?.takeIf { it.remindersHour != null } }
        assertEquals(Triple(20, 45, true), Triple(user.remindersHour, user.remindersMinute, user.remindersTurnOn))
        // This is the next 20:45: today if it is still ahead, else tomorrow. At 21:00, for
        // example, the alarm is expected the next day at 20:45.
        val next = LocalDate.now().atTime(20, 45).let { if (it.isAfter(java.time.LocalDateTime.now())) it else it.plusDays(1) }
        val alarm = await { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.singleOrNull() }
        // The expected trigger is that local time converted to epoch milliseconds in the system
        // default zone.
        assertEquals(next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
    }

    @Test
    fun resetLeavesThePendingFlagAndTheNextStartBeginsAsANewUser() = runBlocking {
        users.saveUser(UserData(userId = "old", onbordingCompleted = true))
        db.getUserDataDao().saveGoals(listOf(Goal(1, "Sleep better", isChecked = true)))
        // What the reset dialog's confirm button writes (ResetConfirmationFragment).
        val reset = viewModel(ResetConfirmationViewModel::class.java)
        // commit writes the flag synchronously, so the splash view model started next reads it.
        reset.sharedPreferences.edit().putBoolean("fully_reset_pending", true).commit()

        val splash = viewModel(SplashScreenViewModel::class.java)
        splash.startMigration()
        assertEquals(R.id.action_to_splash, await { splash.navigationEvent.value }.actionId) // the onboarding
        // After the reset the stored user is neither the old id nor onboarded.
        assertEquals(false, users.loadUser()!!.let { it.userId == "old" || it.onbordingCompleted })
        assertEquals(emptyList<Goal>(), db.getUserDataDao().getGoals().filter { it.isChecked }) // the CMS goals synced again, none chosen
        // The pending flag is cleared, so a later start does not reset again.
        assertEquals(false, reset.sharedPreferences.getBoolean("fully_reset_pending", false))
    }

    @Test
    fun restoreMergesTheDaysOfALostDatabaseIntoTheCurrentOne() = runBlocking {
        val lost = component.mainDatabase.get() as AppDatabase // the "302" release's database
        // Saving through the migration DAO seeds the lost side that restore compares with the
        // current user.
        lost.getMigrationDao().save(UserData(userId = "old", age = 50, acceptedDays = listOf(12, 10), onbordingCompleted = true))
        users.saveUser(UserData(userId = "u", age = 30, acceptedDays = listOf(11), applicationStartTimestamp = 20, onbordingCompleted = true))
        val issues = arrayOf<Parcelable>(LostDataConflict.DIFFERENT_USER_DETAILS_302)
        val restore = viewModel(RestoreDataViewModel::class.java, SavedStateHandle(mapOf("issues" to issues)))
        // The count agrees with the lost database's two accepted days.
        assertEquals("2 Drink Free Days", await { restore.inputText1.value?.takeIf { it.isNotEmpty() } })

        restore.currentAppState.value = RestoreStatus.LOST_302 // the lost database's age is kept
        RestoreDataCoroutine(restore).restore()
        val user = users.loadUser()!!
        // The merge is the sorted union of both databases' days: lost 12 and 10 plus current 11
        // give 10, 11, 12. The age of 50 comes from the lost database, as the chosen state says.
        assertEquals(listOf(10L, 11L, 12L) to 50, user.acceptedDays to user.age)
        assertEquals(R.id.nav_action_continue_welcome, await { restore.navigationEvent.value }.actionId)
        // A successful merge is recorded in the "dfd_sp" preferences.
        assertTrue(app.getSharedPreferences("dfd_sp", 0).getBoolean("lost_database_merged", false))
    }

    @Test
    fun theJoinFormPostsNameAndEmailToTheServerAndARejectedEmailIsRefused() = runBlocking {
        val join = viewModel(JoinViewModel::class.java)
        StayInTouchRegistration(join, StayInTouch(firstname = "Ann", lastname = "Lee", email = "ann@example.org"), "uid").register()
        assertEquals(R.id.infoDialog, await { join.navigationEvent.value }.actionId)
        // The stub's stored records are fetched over HTTP from the base address in the
        // quasalia.server system property.
        val stored = URL(System.getProperty("quasalia.server") + "/rest/stay-in-touch").readText()
        // The stored text is passed as the failure message, so a mismatch shows what the stub
        // holds.
        assertTrue(stored, stored.contains("\"Firstname\": \"Ann\"") && stored.contains("ann@example.org"))

        // An email with no @ is refused with the error message, and submitState is true again
        // afterwards.
        StayInTouchRegistration(join, StayInTouch(firstname = "Bob", email = "bob"), "uid").register()
        assertEquals("Please enter a valid email address", join.errorEvent.value)
        assertEquals(true, join.submitState.value)
    }

    /**
     * A BHRadioButton yields itself and is not searched further, a ViewGroup yields its children's
     * radios depth first, and any other view yields an empty list.
     */
    private fun radios(view: View): List<BHRadioButton> = (view as? BHRadioButton)?.let(::listOf)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { radios(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun restoreOpenedByTheStartShowsOnlyTheRadiosOfTheGroupsItShowsWithTheirWords() {
        // The lost user's age of 50 differs from the current 30, which is what makes the user
        // details group appear.
        runBlocking { (component.mainDatabase.get() as AppDatabase).getMigrationDao().save(UserData(userId = "old", age = 50, onbordingCompleted = true)) }
        app.onboardedUser(UserData(userId = "u", age = 30, onbordingCompleted = true, remindersTurnOn = true, showThisWeekInfo = false))
        val activity = app.startApp(destination = R.id.restoreDataFragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        val binding = (host.primaryNavigationFragment as RestoreDataFragment).binding as RestoreDataBinding
        // The wait is for the title to be bound, and idle then runs the remaining queued work
        // before the radios are read.
        awaitMain(300) { binding.titleText.text.takeIf { it.isNotEmpty() } }
        idle()
        // The user details' group only (the two databases' ages differ): the current data's option and the lost database's.
        assertEquals(listOf("Age: 50", "Keep the data on this phone"), radios(binding.root).filter { it.isShown }.map { it.text.toString() })
    }
}
