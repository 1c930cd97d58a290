package com.galmevex.quasalia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.repository.CmsSyncTest
import com.galmevex.quasalia.ui.modules.MainActivity
import com.google.firebase.FirebaseApp
import app.component.AppComponent
import app.binding.RestoreDataBinding
import app.component.awaitMain
import app.component.shown
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.models.UserData
import injection.NotificationEntryPoint
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.NavGraph
import app.binding.AbstractUserDetailsBinding
import app.binding.DayDetailsBaseBinding
import app.binding.DrinkDetailsBinding
import app.binding.FragmentPledgeSelectDayBinding
import app.binding.GetReadyBinding
import app.repository.YourDayRepository
import app.articles.PledgeHistoryStore
import app.ui.weekly.WeeklyItemAdapter
import com.galmevex.quasalia.data.models.FreeDay
import app.ui.typicalweek.TypicalWeekViewHolder
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowFragment
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyFragment
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsFragment
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateFragment
import pledge.selectday.FreeDayViewHolder
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.enums.LostDataConflict
import stubs.play.ShadowIntegrityManagerFactory
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as Android does it, from the manifest: PheApplication, then the launcher activity, whose nav host
 * opens the splash, with stubs/server.py serving the CMS. Prints the screen reached and writes target/start.png.
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Launches the manifest's launcher activity and waits until the splash has moved on. */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the splash shows for 3 s at least
            if (activity.navController.currentDestination?.id != R.id.splashScreenFragment) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Before
    fun firebase() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PheApplication::class.java, app.javaClass)
        FirebaseApp.initializeApp(app) // what the manifest's FirebaseInitProvider does on a device
    }

    @Test
    fun aNewUserGoesFromTheSplashToTheOnboarding() {
        val activity = start()
        val nav = activity.navController
        val destination = nav.currentDestination!!
        val root = activity.window.decorView
        awaitMain { "Welcome".takeIf { it in texts(root) } } // the first slide, synced from the CMS by the start's prefetch
        println("Reached: ${destination.displayName} (${destination.navigatorName})")
        texts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File("target/start.png").absolutePath}")

        val onboarding = nav.graph.findNode(R.id.splashScreenFragment)!!.getAction(R.id.action_to_splash)!!.destinationId
        assertEquals(onboarding, destination.id)
    }

    /** The shown view of the activity's window, or of the dialog shown over it, whose text is [text], once it shows. */
    private fun MainActivity.find(text: String) = awaitMain(500) {
        listOfNotNull(window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::shown)
            .lastOrNull { it is TextView && it.text.toString() == text } }

    /** Waits for [shows] on the screen, then presses the view whose text is [press]. */
    private fun MainActivity.press(press: String, shows: String = press) { find(shows); find(press).performClick() }

    /** Once [destination]'s screen shows, the view whose text is [press] pressed. */
    private fun MainActivity.press(press: String, destination: Int) { at(destination); find(press).performClick() }

    private fun MainActivity.fragment() = awaitMain { supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }

    /** The screen of [destination], once shown. */
    private fun MainActivity.at(destination: Int) = awaitMain(500) { navController.currentDestination?.takeIf { it.id == destination }?.let { fragment() } }

    /**
     * A new user's onboarding, with the user's own input, from the start: every onboarding screen once, in the order
     * of their actions (and Back from the summary to your week and on again), the input stored, the pledge counting the
     * days ticked against the week's units, ending on this week marked complete; the next start asks no terms again.
     */
    @Test
    fun aNewUserPassesEveryOnboardingScreenOnceAndEndsOnThisWeekMarkedComplete() {
        val app = RuntimeEnvironment.getApplication()
        val db = (NotificationEntryPoint.componentHolder(app) as AppComponent).appDatabase.get() as AppDatabase
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = start()
        val nav = activity.navController
        val visited = mutableListOf(nav.currentDestination!!.id)
        nav.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.navigatorName != "dialog" && destination.id != visited.last()) visited += destination.id
        }
        val back = activity.binding.titleBar.findViewById<View>(R.id.backButton)
        activity.find("Welcome")
        assertEquals(false, back.isShown) // the first slide has nothing to go back to; the next one has
        activity.press("Next", "Welcome")
        activity.find("Know your week")
        assertEquals(true, back.isShown)
        activity.press("Next", "Know your week")
        activity.press("Get started", "Pick the days you will keep free of alcohol and track them.")
        activity.press("Choose my goals", "Why cut down?")
        activity.press("Sleep better", "What would you like to achieve?")
        activity.press("Continue", "What would you like to achieve?")

        // Get ready: Continue with the box unticked shows the box's error; ticked, the terms are agreed.
        activity.press("Accept and continue", "Before we start")
        activity.find("Please accept the terms of use to continue.")
        val getReady = activity.fragment().let { (it as GetReadyFragment).binding as GetReadyBinding }
        getReady.agreeCheckbox.checkboxComponent.performClick()
        assertEquals(false, getReady.agreeCheckbox.errorTextField!!.isShown)
        getReady.continueButton.performClick()

        // About you: the age typed stays when a sex is chosen; the age's why-asking label opens its dialog.
        val aboutYou = activity.at(R.id.userDetailsFragment).let { (it as UserDetailsFragment).binding as AbstractUserDetailsBinding }
        awaitMain { aboutYou.viewModel!!.ageData.value }
        aboutYou.inputField.setText("34")
        aboutYou.radioOptionOne.performClick() // female
        awaitMain { aboutYou.errorText.text.toString().takeIf { it == "Why are we asking?" } }
        assertEquals("34", aboutYou.inputField.text.toString())
        aboutYou.errorText.performClick()
        // The why-asking screen: its title and text, its back (which closes it), no button without a word.
        val whyAsking = awaitMain { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .firstOrNull { it is YellowInfoUpdateFragment }?.view }
        awaitMain { texts(whyAsking).takeIf { it == listOf("Why we ask your age", "This app is for adults aged 18 and over.", "Back") } }
        assertTrue(shown(whyAsking).none { it is Button && it.text.isBlank() })
        whyAsking.findViewById<View>(R.id.backButton).performClick()
        activity.press("Continue", R.id.userDetailsFragment)

        // The typical week: Monday and Friday, two pints of regular ale each (11 units).
        activity.press("Start", R.id.typicalWeekStartFragment)
        activity.press("Monday", R.id.yourWeekFragment)
        activity.press("Friday")
        activity.press("See summary")
        for (name in listOf("Monday", "Friday")) {
            activity.find(name)
            val day = activity.at(R.id.dayDetailsFragment).let { (it as DayDetailsFragment).binding as DayDetailsBaseBinding }
            awaitMain { day.itemsList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            val details = activity.at(R.id.drink_diary) as DrinkDetailsFragment
            val drink = details.binding as DrinkDetailsBinding
            val ale = awaitMain { drink.typesRecyclerView.findViewHolderForAdapterPosition(1) as TypicalWeekViewHolder? }.binding.radioButton
            ale.performClick()
            awaitMain { ale.takeIf { it.isChecked } }
            drink.strengthSpinner.setSelection(1)
            drink.quantitySpinner.setSelection(1)
            awaitMain { details.viewModel.selectedQuantity.value?.takeIf { it == details.args.group.quantities[1] } }
            drink.amountPicker.findViewById<View>(R.id.plusAction).performClick()
            drink.button.performClick()
            activity.press("Save", R.id.dayDetailsFragment)
        }
        // Back to your week and on again: each day comes with the drinks stored for it.
        activity.at(R.id.summaryFragment)
        awaitMain { nav.currentDestination!!.takeIf { it.id == R.id.yourWeekFragment } ?: null.also { activity.onBackPressedDispatcher.onBackPressed() } }
        activity.press("See summary")
        activity.press("Save", R.id.dayDetailsFragment)
        activity.press("Save", "Friday")

        // The summary compares the user's units with others of their sex and age; then the pledge.
        activity.at(R.id.summaryFragment)
        awaitMain { shown(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { "%" in it.text && "null" !in it.text } }
        activity.press("Make a pledge")
        activity.press("Choose my days", R.id.pledgeInfoFragment)
        // Select days shows the week's units and counts the days ticked: two are refused, four go on.
        val pledge = activity.at(R.id.pledgeSelectDayFragment).let { (it as PledgeSelectDayFragment).binding as FragmentPledgeSelectDayBinding }
        val list = pledge.daysOfWeekReviewContainer
        fun tick(days: IntRange) { for (day in days) { // each tick taken into the list and counted before the next, as a user's taps are
            (awaitMain { list.findViewHolderForAdapterPosition(day) } as FreeDayViewHolder).binding.checkbox.checkboxComponent.performClick()
            awaitMain { (list.adapter as WeeklyItemAdapter).currentList.count { (it as FreeDay).isChecked }
                .takeIf { it == day + 1 && it == pledge.viewModel!!.checkedDayCount.value } }
        } }
        activity.find("Your typical week: 11 units")
        tick(0..1)
        activity.press("Continue", R.id.pledgeSelectDayFragment)
        activity.press("Pick more days", "Pick at least 3 drink-free days a week to make a pledge.")
        tick(2..3)
        activity.press("Continue", "4 drink-free days picked, in a week of 11 units")
        activity.press("I promise", R.id.pledgePromiseFragment)
        activity.press("Go to my week", R.id.pledgeCongratulationsFragment)
        (activity.at(R.id.notificationAllowFragment) as NotificationAllowFragment).requireView().findViewById<View>(R.id.action_1_button).performClick() // Allow

        // This week, with nothing of the onboarding under it (Back leaves the app), marks the onboarding complete.
        awaitMain { nav.currentBackStack.value.filter { it.destination !is NavGraph && it.destination.navigatorName != "dialog" }
            .takeIf { it.map { it.destination.id } == listOf(R.id.drinkDiaryMenuFragment) } }
        assertEquals(false, back.isShown)
        assertEquals(listOf(R.id.slidesFragment, R.id.goalsInfoFragment, R.id.goalsOnboardingFragment, R.id.getReadyFragment,
            R.id.userDetailsFragment, R.id.typicalWeekStartFragment, R.id.yourWeekFragment, R.id.dayDetailsFragment,
            R.id.drink_diary, R.id.dayDetailsFragment, R.id.drink_diary, R.id.dayDetailsFragment, R.id.summaryFragment,
            R.id.dayDetailsFragment, R.id.yourWeekFragment, R.id.dayDetailsFragment, R.id.summaryFragment, R.id.pledgeInfoFragment,
            R.id.pledgeSelectDayFragment, R.id.pledgePromiseFragment, R.id.pledgeCongratulationsFragment,
            R.id.notificationAllowFragment, R.id.drinkDiaryMenuFragment), visited)
        val user = awaitMain { runBlocking { UserDataRepository(db).loadUser() }?.takeIf { it.onbordingCompleted } }
        assertEquals(listOf("female", 34, true), listOf(user.gender, user.age, user.remindersTurnOn))
        assertEquals(listOf("Sleep better"), runBlocking { db.getUserDataDao().getGoals() }.filter { it.isChecked }.map { it.title })
        val week = runBlocking { YourDayRepository(db).loadAll() }.filter { it.drinks.isNotEmpty() }
        assertEquals(listOf("Monday" to listOf(2), "Friday" to listOf(2)), week.map { it.name to it.drinks.map { it.amount } })
        assertEquals(listOf(4), runBlocking { PledgeHistoryStore(db).getAll() }.map { it.numberOfDays })
        assertEquals(1, app.getSharedPreferences("dfd_sp", 0).getInt("terms_agree_version", 0))

        // The next start: this week, and the terms question does not come back.
        val next = start()
        awaitMain { next.navController.currentBackStack.value.lastOrNull { it.destination.navigatorName != "dialog" }
            ?.takeIf { it.destination.id == R.id.drinkDiaryMenuFragment } }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertTrue(next.navController.currentBackStack.value.none { it.destination.id == R.id.termsFragment })
    }

    @Test
    fun anOnboardedUserGoesFromTheSplashToThisWeek() {
        val component = NotificationEntryPoint.componentHolder(RuntimeEnvironment.getApplication()) as AppComponent
        runBlocking { (component.dataAccess.get() as UserDataRepository).saveUser(UserData(userId = "u", onbordingCompleted = true)) }
        // This week loads with the screen: its first-visit info and the terms to accept open over it.
        val screens = start().navController.currentBackStack.value.filter { it.destination.navigatorName != "dialog" }
        assertEquals(R.id.drinkDiaryMenuFragment, screens.last().destination.id)
    }

    @Test
    fun aDeviceFailingTheIntegrityCheckGetsTheRootDialogALostDatabaseInConflictTheRestoreScreenWhoseSkipGoesOn() {
        val component = NotificationEntryPoint.componentHolder(RuntimeEnvironment.getApplication()) as AppComponent
        try {
            ShadowIntegrityManagerFactory.deviceVerdict = emptyList()
            assertEquals(R.id.rootDialog, start().navController.currentDestination!!.id)
        } finally {
            ShadowIntegrityManagerFactory.deviceVerdict = listOf("MEETS_DEVICE_INTEGRITY")
        }
        runBlocking {
            val lost = component.mainDatabase.get() as AppDatabase // the "302" release's database
            lost.getMigrationDao().save(UserData(userId = "old", age = 40, onbordingCompleted = true))
            (component.dataAccess.get() as UserDataRepository).saveUser(UserData(userId = "u", age = 30, onbordingCompleted = true))
        }
        val activity = start()
        val restore = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.restoreDataFragment, restore.destination.id)
        assertEquals(listOf(LostDataConflict.DIFFERENT_USER_DETAILS_302), restore.arguments!!.getParcelableArray("issues")!!.toList())
        // Skipping the restore runs the start again, which now goes on to this week
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        DataBindingUtil.findBinding<RestoreDataBinding>(screen.requireView())!!.secondButton.performClick()
        awaitMain(500) { activity.navController.currentBackStack.value.lastOrNull { it.destination.navigatorName != "dialog" }?.takeIf { it.destination.id == R.id.drinkDiaryMenuFragment } }
    }
}
