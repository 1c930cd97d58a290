/*
 * Drives the typical-week flow against a stub CMS server: choosing drinking days, entering drinks
 * for each day, saving each day, then reading the summary. Most tests build the view models
 * directly on the test database, call the same save helpers the screens use, and wait with await
 * for the LiveData events that carry each result. The last test instead launches MainActivity
 * under the real application and taps through day details and drink details. Setup must run before
 * anything else: drink groups are synced from the stub, the week is seeded and a 40-year-old male
 * user is saved, and the summary's profile and risk navigation read that user. The fill extension
 * is also imported by SummaryScreensTest.
 */
package com.galmevex.quasalia.ui.modules.typicalweek

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.DayDetailsBaseBinding
import app.binding.DrinkDetailsBinding
import app.component.AppComponent
import app.component.texts
import app.ui.events.ActionToDayDetailsArgs
import app.ui.typicalweek.TypicalWeekViewHolder
import com.galmevex.quasalia.PheApplication
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import injection.NotificationEntryPoint
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.diary.DrinkIconMap
import app.diary.DrinkDiaryController
import app.repository.CmsSyncTest
import app.repository.ConsumptionRepository
import app.repository.DailyStatusRepository
import app.repository.DiarySyncFlow
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.summary.refreshSummary
import app.typicalweek.saveYourWeek
import app.ui.events.DayDiarySaver
import app.ui.typicalweek.DrinkSaver
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.onboarding.OnboardingTestBase
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.yourweek.YourWeekViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The typical week after the goals: your week, day details, drink details and the summary, on the stub's drink groups. */
/** Fills the drink details as the user does: the day, the group's first kind, a strength, a size and an amount. */
fun DrinkDetailsViewModel.fill(day: YourDay, group: DrinkGroup, strength: String, quantity: String, amount: Int) {
    // Marking the day selected matters because it is the day the saved drink is written to.
    currentDay = day.apply { selected = true }
    drinkGroup = group
    // A fresh Drink that carries only the group's name and icon, so the saver fills in the type,
    // strength, quantity and amount from the selected values below.
    currentDrink = Drink(groupName = group.name, iconId = group.iconId)
    selectedType.value = group.types.first()
    // first throws NoSuchElementException when the group has no strength or quantity of that name,
    // so a misspelt name fails the test at this point.
    selectedStrength.value = group.strengths.first { it.name == strength }
    selectedQuantity.value = group.quantities.first { it.name == quantity }
    // The amount is a count of servings, not millilitres: 4 pints is amount 4.
    this.amount.value = amount
}

/**
 * Runs under a plain Application, so only the view-model tests avoid starting the app; the last
 * test overrides this with PheApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypicalWeekTest : OnboardingTestBase() {
    companion object {
        /**
         * A class rule, so one stub server is started for all tests in the class and stopped after
         * the last one.
         */
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    /**
     * These repositories share the same db, so a drink saved through one is visible to the others
     * and to summary().
     */
    private val screens = ScreenContentRepository(cmsApi, db)
    private val days = YourDayRepository(db)
    private val drinks = DrinkRepository(cmsApi, db)
    /**
     * The screen content handed to saveYourWeek, standing in for the CMS text of the your-week
     * screen.
     */
    private val content = ScreenContent("your_week", "Your week", "Your typical week", "", "See summary", "next", "primary", null)

    @Before
    fun syncDrinkGroupsAndSeedTheWeek() = runBlocking {
        // Must come before any group(...) lookup: until the sync has run, loadAllEntries has no
        // groups and first would throw.
        DiarySyncFlow(drinks).invoke { }
        days.seedWeek()
        UserDataRepository(db).saveUser(UserData(gender = "male", age = 40))
    }

    /**
     * Reloads every group on each call and throws if no group has the name.
     */
    private fun group(name: String) = runBlocking { drinks.loadAllEntries() }.first { it.name == name }

    /**
     * Flattens the navigation arguments Bundle into the map a SavedStateHandle takes, giving the
     * view model the same arguments navigation would pass.
     */
    private fun dayDetails(action: NavDirections) = DayDetailsViewModel(screens, days, drinks, analytics, DailyStatusRepository(db),
        DrinkDiaryController(), SavedStateHandle(action.arguments.let { args -> args.keySet().associateWith { args.get(it) } }))

    /**
     * The ids are the days marked as drinking days; with no ids, saving goes straight to the
     * summary, as the third test asserts.
     */
    private fun yourWeek(vararg chosen: Int): NavDirections {
        val viewModel = YourWeekViewModel(screens, days, analytics)
        // Every seeded day is reassigned, so days left out of chosen are deselected rather than
        // keeping an earlier state.
        viewModel.entries.value = runBlocking { days.loadAll() }.onEach { it.selected = it.id in chosen }
        runBlocking { saveYourWeek(viewModel, content, context) }
        return await { viewModel.navigationEvent.value }
    }

    /** Presses the drink group [times] times on the day, as its list's buttons do, and saves the day. */
    private fun enterDrinks(action: NavDirections, groupName: String, times: Int): NavDirections {
        val viewModel = dayDetails(action)
        for (n in 1..times) {
            viewModel.onDrinkGroupPress(group(groupName))
            // Each press is confirmed before the next one: press n must raise the day's total
            // amount to n. Without this wait, presses could be read before they land and the saved
            // count would be wrong.
            await { viewModel.dayLiveData.value!!.drinks.sumOf { it.amount }.takeIf { it == n } }
        }
        // Saving moves on to the next chosen day, or to the summary after the last one, and the
        // returned directions say which.
        runBlocking { DayDiarySaver(viewModel).save() }
        return await { viewModel.navigationEvent.value }
    }

    /**
     * Takes a database so the activity test can point the summary at the app component's database
     * instead of the test's own.
     */
    private fun summary(db: AppDatabase = this.db): SummaryViewModel {
        val viewModel = SummaryViewModel(ScreenContentRepository(cmsApi, db), YourDayRepository(db), DrinkRepository(cmsApi, db),
            ConsumptionRepository(cmsApi, db), UserDataRepository(db), DrinkIconMap(), analytics)
        runBlocking { refreshSummary(viewModel, context) }
        return viewModel
    }

    @Test
    fun twoDrinkingDaysGoDayByDayToTheSummaryWithTheirUnits() {
        // Days 1 and 6 are chosen, and the first destination is Monday's details.
        val monday = yourWeek(1, 6) as app.ui.events.ActionToDayDetailsArgs
        assertEquals("Monday", monday.selectedDay.name)
        // Two half pints of low-strength lager (284 ml at 3.5 %), then two small glasses of low-strength red (125 ml at 3.5 %).
        val saturday = enterDrinks(monday, "Beer", 2) as app.ui.events.ActionToDayDetailsArgs
        assertEquals("Saturday", saturday.selectedDay.name)
        // Saturday is the last chosen day, so saving it leads to the summary.
        assertEquals(R.id.action_appDashboardFragment_to_summary, enterDrinks(saturday, "Wine", 2).actionId)

        val summary = summary()
        // The drinks come to 1.988 + 0.875 = 2.863 units, and the stored weekly figure is expected
        // to be 3.0.
        assertEquals(3.0, summary.userDataLive.value!!.weeklyUnits!!, 0.0)
        // The profile pairs the saved gender with the week's units as a whole number.
        assertEquals("male" to 3, summary.profileLive.value)
        assertEquals(listOf("Per week", "Per month", "Per year"), summary.weeklyResultsLive.value!!.map { it.period })
        // At 3 units no event is raised, unlike the 54-unit case below, which navigates to the
        // weekly summary.
        assertNull(summary.navigationEvent.value)
    }

    @Test
    fun drinksSavedInDrinkDetailsAboveTheRiskLimitReachTheHighRiskInfo() {
        fun addDrink(dayId: Int, groupName: String, strength: String, quantity: String, amount: Int) {
            val viewModel = DrinkDetailsViewModel(screens, days, analytics)
            viewModel.fill(runBlocking { days.loadAll() }.first { it.id == dayId }, group(groupName), strength, quantity, amount)
            DrinkSaver.save(viewModel)
            // The back event is the sign that DrinkSaver has finished writing the drink.
            await { viewModel.backEvent.value }
        }
        // 4 pints of strong beer (4 x 568 ml x 12 %) and 3 bottles of strong wine (3 x 750 ml x 12 %): 54 units.
        addDrink(1, "Beer", "Strong", "Pint", 4)
        addDrink(6, "Wine", "Strong", "Bottle", 3)

        val summary = summary()
        // 4 x 568 x 12 / 1000 = 27.264 and 3 x 750 x 12 / 1000 = 27, which sum to 54.264 and are
        // reported as 54.
        assertEquals("male" to 54, summary.profileLive.value)
        assertEquals(R.id.action_summary_to_weeklySummary, await { summary.navigationEvent.value }.actionId)
    }

    @Test
    fun noDayChosenGoesStraightToTheSummaryAndADrinkTakenBackToZeroLeavesTheDay() {
        assertEquals(R.id.action_appDashboardFragment_to_summary, yourWeek().actionId)

        // Only Wednesday (id 3) is chosen, so saving it leads to the summary.
        val viewModel = dayDetails(yourWeek(3))
        viewModel.onDrinkGroupPress(group("Spirits"))
        val drink = await { viewModel.dayLiveData.value!!.drinks.firstOrNull() }
        // Deleting the only Spirits entry empties the day; the next line waits until the view
        // model shows that.
        viewModel.onDeleteDrinkPress(drink)
        await { viewModel.dayLiveData.value!!.takeIf { it.drinks.isEmpty() } }
        runBlocking { DayDiarySaver(viewModel).save() }
        assertEquals(R.id.action_appDashboardFragment_to_summary, await { viewModel.navigationEvent.value }.actionId)
        // A day saved with no drinks is stored as no longer selected.
        assertFalse(runBlocking { days.loadAll() }.first { it.id == 3 }.selected)
    }

    /** Runs the main looper's clock on (the bindings rebind on its frames) until [value] gives a result. */
    private fun <T> onScreen(value: () -> T?): T {
        // At most 300 tries, so up to 15 s of looper time; the real 10 ms sleep gives background
        // threads time to finish work the looper alone would not run.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown")
    }

    @Test
    @Config(application = PheApplication::class)
    fun aDrinkPickedOnTheDrinkDetailsScreenIsStoredOnTheDayAndCountedInTheSummary() {
        // The app component's own database, the one MainActivity reads, so seeding the test's db
        // would not reach the screens.
        val appDb = (NotificationEntryPoint.componentHolder(context) as AppComponent).appDatabase.get() as AppDatabase
        val appDays = YourDayRepository(appDb)
        analytics // FirebaseApp initialised, as the manifest's provider does on a device
        runBlocking {
            DiarySyncFlow(DrinkRepository(cmsApi, appDb)).invoke { }
            appDays.seedWeek()
            // Monday is stored already selected, so it is a drinking day before the activity
            // starts.
            appDays.saveDays(listOf(YourDay(1, "Monday", true)))
            // An onboarded user, so the app leaves the splash for the main screens instead of
            // onboarding.
            UserDataRepository(appDb).saveUser(UserData(userId = "u", onbordingCompleted = true, gender = "male", age = 40))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        // The splash stays the current destination until its delay has run on the looper clock.
        onScreen { activity.navController.currentDestination?.id?.takeIf { it != R.id.splashScreenFragment } }
        val monday = runBlocking { appDays.loadAll() }.first { it.id == 1 }
        // Opens Monday's details directly, with the arguments built from the stored day.
        activity.navController.navigate(R.id.dayDetailsFragment, ActionToDayDetailsArgs(monday, false, null, true, false).arguments)
        // The NavHostFragment whose child fragment manager holds the screen currently shown.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

        /** On Monday's details the Beer group is pressed; its kind, strength, size and the stepper's taps are picked and saved. */
        fun addBeer(kind: Int, strength: Int, size: Int, taps: Int) {
            // Looked up again on each call, because returning from drink details may give a new
            // DayDetailsFragment.
            val day = onScreen { host.childFragmentManager.primaryNavigationFragment as? DayDetailsFragment }
            // Position 0 of the day's list is the Beer group; clicking it opens drink details.
            onScreen { (day.binding as DayDetailsBaseBinding).itemsList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            // Waits until the fragment's view exists, since the binding needs it.
            val details = onScreen { (host.childFragmentManager.primaryNavigationFragment as? DrinkDetailsFragment)?.takeIf { it.view != null } }
            val binding = details.binding as DrinkDetailsBinding
            // All four section labels present means the screen has bound its group.
            onScreen { texts(binding.root).takeIf { it.containsAll(listOf("Kind of drink", "Strength", "Size", "How many?")) } }
            fun kindButton(at: Int) = (onScreen { binding.typesRecyclerView.findViewHolderForAdapterPosition(at) } as TypicalWeekViewHolder).binding.radioButton
            kindButton(kind).performClick()
            // The kinds are radio buttons, so after the click only the chosen one of the first two
            // may be checked; kind 1 expects [false, true].
            onScreen { (0 until 2).map { kindButton(it).isChecked }.takeIf { it == (0 until 2).map { it == kind } } }
            binding.strengthSpinner.setSelection(strength)
            binding.quantitySpinner.setSelection(size)
            // Spinner selections reach the view model later; this waits until the chosen size
            // index has arrived as the selected quantity.
            onScreen { details.viewModel.selectedQuantity.value?.takeIf { it == details.args.group.quantities[size] } }
            // A positive taps count steps up and a negative one steps down; taps = 1 gives the
            // amount 2 seen below, and taps = -1 gives 0.
            val step = binding.amountPicker.findViewById<View>(if (taps > 0) R.id.plusAction else R.id.minusAction)
            repeat(Math.abs(taps)) { step.performClick() }
            // Saves the drink, after which the app returns to the day's details, which the next
            // line waits for.
            binding.button.performClick()
            onScreen { host.childFragmentManager.primaryNavigationFragment as? DayDetailsFragment }
        }
        // Waits for the day to have at least one stored drink, since saving finishes off the main
        // thread.
        fun mondayDrinks() = onScreen { runBlocking { appDays.loadAll() }.first { it.id == 1 }.drinks.takeIf { it.isNotEmpty() } }

        // Two pints of regular ale (2 x 568 ml at 5 %): 5.68 units, the day's only drink.
        addBeer(kind = 1, strength = 1, size = 1, taps = 1)
        // Formats each stored drink as "type strength quantity amount" so kind 1, strength 1 and
        // size 1 can be checked by name.
        assertEquals(listOf("Ale Regular Pint 2"), mondayDrinks().map { "${it.type!!.name} ${it.strength!!.name} ${it.quantity!!.name} ${it.amount}" })
        // 5.68 units shown as 6 in the profile.
        assertEquals("male" to 6, summary(appDb).profileLive.value)

        // The stepper taken down to zero: the strong lager is listed with an amount of 0 and adds no units.
        addBeer(kind = 0, strength = 2, size = 1, taps = -1)
        // Waits for the second entry to be stored; its amount of 0 is kept in the list rather than
        // dropped.
        assertEquals(listOf(2, 0), onScreen { mondayDrinks().takeIf { it.size == 2 } }.map { it.amount })
        // Still 6, because an amount of 0 contributes no units.
        assertEquals("male" to 6, summary(appDb).profileLive.value)
    }
}
