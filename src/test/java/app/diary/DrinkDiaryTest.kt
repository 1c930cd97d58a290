/*
 * Drives the drink diary two ways: through view models built by the app component's
 * ViewModelFactory over its repositories, and through a running MainActivity whose cells, sheets
 * and tabs are clicked. Before each test a user and one drink group are stored, so that saved
 * drink entries can be read back through that group. The view-model tests save days with
 * recordDrinks and read the results from the status and drink repositories. The UI tests chain
 * openToday and saveDayAndPressDiscover. Results posted to the main looper are waited for with
 * awaitMain, which throws an AssertionError when its tries run out.
 */
package app.diary

import app.binding.DayDetailsBaseBinding
import app.binding.DialogBindingBase
import app.binding.DialogButtonsBinding2
import app.binding.DrinkDetailsBinding
import app.binding.DualActionBinding
import app.binding.HeaderButtonBinding
import app.binding.ThisWeekBinding2
import app.component.awaitMain
import app.component.idle
import app.component.onboardedUser
import app.component.screen
import app.component.startApp
import app.dashboard.thisweek.BindingViewHolder
import app.repository.CmsSyncTest
import app.screen.BindingDialogFragment
import app.ui.drinksheet.DrinkTodayBottomSheetFragment
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekFragment
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsFragment
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsFragment
import org.junit.ClassRule
import ui.keeprecorddiary.KeepRecordDiaryFragment
import app.component.viewModel
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.component.AppComponent
import app.component.ApplicationComponent
import app.component.RepositoryComponent
import app.component.ViewModelFactory
import app.dashboard.thisweek.WeekDataLoader
import app.diaryupdate.UpdateDiaryEntryFragment
import app.repository.DailyStatusRepository
import app.repository.DrinkRepository
import app.repository.UserDataRepository
import app.ui.events.DayDiarySaver
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel
import com.google.firebase.FirebaseApp
import injection.NotificationEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drink diary from this week: view models from the app's ViewModelFactory on its database. */
@RunWith(RobolectricTestRunner::class)
class DrinkDiaryTest {
    companion object {
        /**
         * A class rule, so one CMS stub server serves every test in the class.
         */
        @JvmField @ClassRule val stub = CmsSyncTest.stubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val component = NotificationEntryPoint.componentHolder(app) as AppComponent
    /**
     * The component's providers are cast to the concrete repositories so the tests can read back
     * what the screens stored.
     */
    private val statuses = component.alarmDao.get() as DailyStatusRepository
    private val drinks = component.settingsRepository.get() as DrinkRepository
    /**
     * Fixed once per test instance, so every assertion in a test uses the same two dates.
     */
    private val today = LocalDate.now()
    private val yesterday = today.minusDays(1)

    private fun <T> viewModel(type: Class<T>, state: SavedStateHandle = SavedStateHandle()) = component.viewModel(type, state)

    /**
     * With 500 tries, each advancing the looper clock by 20 ms and sleeping 10 ms, a value has
     * about 10 s of looper time to appear.
     */
    private fun <T> await(value: () -> T?): T = awaitMain(500, value)

    /**
     * Null when no status is stored for that epoch day.
     */
    private fun statusOf(day: LocalDate) = runBlocking { statuses.getAll() }.firstOrNull { it.epochDay == day.toEpochDay() }?.dayStatus

    /**
     * The same epoch day as start and end covers that day only; the flow's first emission is
     * taken.
     */
    private fun entriesOf(day: LocalDate) = runBlocking { drinks.drinkEntriesBetween(day.toEpochDay(), day.toEpochDay()).first() }

    /**
     * The strength, quantity and subtypes below are the ones stored in the drink group by user(),
     * so drinks built from them match the stored group.
     */
    private val strength = DrinkStrength(1, "4%", 4f, 50f, 1f)
    private val pint = DrinkQuantity(1, "Pint", 568f, 1f)
    private val types = listOf(DrinkSubtype(1, "Beer"), DrinkSubtype(2, "Cider"), DrinkSubtype(3, "Wine"))

    /**
     * The name must be one of the three subtypes, otherwise first throws NoSuchElementException;
     * the group name "Drinks" matches the stored group.
     */
    private fun drink(name: String, amount: Int) = Drink("Drinks", types.first { it.name == name }, null, amount, strength, pint)

    /** The day's details opened from the had-a-drink sheet, its drinks entered and saved. */
    private fun recordDrinks(day: LocalDate, update: Boolean, vararg entered: Drink): DayDetailsViewModel {
        // The handle carries the day, its epoch day and the update flag under the keys
        // DayDetailsViewModel is built with.
        val details = viewModel(DayDetailsViewModel::class.java, SavedStateHandle(mapOf(
            "selectedDay" to YourDay(-2, day.dayOfWeek.name, false), "myWeekSelectedDay" to day.toEpochDay(), "isActionUpdate" to update)))
        // The day's drinks are set directly on the live data, and that value is what DayDiarySaver
        // then saves.
        details.dayLiveData.value = YourDay(-2, day.dayOfWeek.name, false, entered.toList())
        runBlocking { DayDiarySaver(details).save() }
        return details
    }

    /** The screen the nav host shows, once it is a [type]. */
    private fun <T> MainActivity.shown(type: Class<T>): T = awaitMain(300) {
        // Only the nav host's primary fragment counts, and only once its view exists, so dialogs
        // over it are not returned.
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
            ?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast)
    }

    /** Today's cell pressed on this week ([update]: its update question answered yes), then "yes" on the had-a-drink sheet: the day opens. */
    private fun MainActivity.openToday(update: Boolean): DayDetailsFragment {
        val week = shown(ThisWeekFragment::class.java)
        idle()
        // Each cell's adapter position is its weekday minus one: Monday (1) is position 0 and
        // Sunday (7) is position 6.
        val days = (week.binding as ThisWeekBinding2).days
        val cell = awaitMain(300) { days.findViewHolderForAdapterPosition(today.dayOfWeek.value - 1) as? BindingViewHolder }
        cell.binding.container.performClick()
        // The update question and the had-a-drink sheet are looked for among this week's child
        // fragments, by type, once their views exist.
        fun <T> opened(type: Class<T>) = awaitMain(300) { week.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.let(type::cast) }
        // The update question is pressed first only when a day with a stored entry is opened.
        if (update) (opened(UpdateDiaryEntryFragment::class.java).binding as DialogButtonsBinding2).positiveButton.performClick()
        (opened(DrinkTodayBottomSheetFragment::class.java).binding as DualActionBinding).secondButton.performClick()
        return shown(DayDetailsFragment::class.java)
    }

    /** An onboarded user who has seen the stub's campaign popup (it opens over this week once). */
    private fun onboardedUser() {
        app.onboardedUser()
        // With the popup marked as seen, it does not open over this week and take the clicks.
        app.getSharedPreferences("dfd_sp", 0).edit().putStringSet("campaign_deep_link_seen_set", setOf("deep_linking_popup_v1")).commit()
    }

    /**
     * Looked for among the activity's own fragments rather than the nav host's; null when the
     * question is not open.
     */
    private fun MainActivity.keepRecordQuestion() = supportFragmentManager.fragments.filterIsInstance<KeepRecordDiaryFragment>().firstOrNull()

    /** The day's Save pressed ([addDrink]: its first drink group's drink added on drink details first), the added-drink dialog closed, back to this week, then the Discover tab: nothing is asked. */
    private fun MainActivity.saveDayAndPressDiscover(day: DayDetailsFragment, addDrink: Boolean) {
        val details = day.binding as DayDetailsBaseBinding
        if (addDrink) {
            // The first drink group opens drink details, whose button leads back to the day.
            awaitMain(300) { details.itemsList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            (shown(DrinkDetailsFragment::class.java).binding as DrinkDetailsBinding).button.performClick()
            shown(DayDetailsFragment::class.java)
            idle()
        }
        details.actionButton.performClick()
        // Saving pushes the added-drink dialog onto the back stack, and its entry is awaited
        // first.
        val entry = awaitMain(300) { navController.currentBackStack.value.lastOrNull { it.destination.id == R.id.addedDrinkDiaryDialog } }
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
        (awaitMain(300) { (host.findFragmentByTag(entry.id) as? BindingDialogFragment)?.takeIf { it.view != null } }.binding as HeaderButtonBinding).actionButton.performClick()
        shown(DayDetailsFragment::class.java)
        onBackPressedDispatcher.onBackPressed()
        shown(ThisWeekFragment::class.java)
        binding.bottomNavigation.selectedItemId = R.id.keepRecordDiary
        awaitMain(300) { takeIf { screen() == R.id.keepRecordDiary } }
        idle()
        // The whole walk ends on the Discover tab with no question open.
        assertNull(keepRecordQuestion())
    }

    @Test
    fun aDayLeftUnsavedIsAskedAboutOnceAndAddToDiaryLeavesThisWeekShownAndASavedDayIsAskedNothing() {
        onboardedUser()
        val activity = app.startApp()
        // Discover, then back to this week: Discover stays under it.
        activity.binding.bottomNavigation.selectedItemId = R.id.keepRecordDiary
        activity.binding.bottomNavigation.selectedItemId = R.id.drinkDiaryMenuFragment
        // Today has nothing stored yet, so no update question is asked before the sheet.
        val day = activity.openToday(update = false)
        idle()
        // A drink group pressed opens its drink details, and back on the day nothing is asked.
        awaitMain(300) { (day.binding as DayDetailsBaseBinding).itemsList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        activity.shown(DrinkDetailsFragment::class.java)
        idle()
        assertNull(activity.keepRecordQuestion())
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown(DayDetailsFragment::class.java)
        idle()
        assertNull(activity.keepRecordQuestion())
        // The progress tab leaves the day: the question opens; "Add to diary" leaves this week shown, not Discover.
        activity.binding.bottomNavigation.selectedItemId = R.id.freeDaysFragment
        val question = awaitMain(300) { activity.keepRecordQuestion()?.takeIf { it.view != null } }
        (question.binding as DialogBindingBase).positiveButton.performClick()
        idle()
        // screen() skips dialog destinations, so this checks the screen under any dialog still
        // open.
        assertEquals(R.id.drinkDiaryMenuFragment, activity.screen())
        activity.shown(ThisWeekFragment::class.java)
        idle()
        assertNull(activity.keepRecordQuestion())
        // The day isn't asked about again on the next tab; recorded anew and saved, it is asked nothing.
        activity.binding.bottomNavigation.selectedItemId = R.id.settingsFragmentMenu
        idle()
        assertNull(activity.keepRecordQuestion())
        activity.binding.bottomNavigation.selectedItemId = R.id.drinkDiaryMenuFragment
        // The same day is opened again and saved with a drink added, then Discover is checked once
        // more.
        activity.saveDayAndPressDiscover(activity.openToday(update = false), addDrink = true)
    }

    @Test
    fun updatingAStoredDayStartsFromItsStoredDrinksAndItsSaveAsksNothingOnTheNextTab() {
        // Today's two drinks as the stub CMS's drink groups name them, stored with the day's status.
        val lager = Drink("Beer", DrinkSubtype(11, "Lager"), null, 2, DrinkStrength(102, "Regular", 5f, 0.6f, 0.8f), DrinkQuantity(202, "Pint", 568f, 4.5f))
        runBlocking {
            drinks.replaceDrinksForDay(today.toEpochDay(), listOf(lager, lager.copy(type = DrinkSubtype(12, "Ale"), amount = 1)))
            statuses.saveDailyStatus(DrinkDiaryDailyStatus(today.toEpochDay(), DiaryDailyStatus.HAD_A_DRINK))
        }
        onboardedUser()
        val activity = app.startApp()
        val day = activity.openToday(update = true)
        val details = day.getViewModel() as DayDetailsViewModel
        assertEquals(true, details.isActionUpdate)
        val summary = (day.binding as DayDetailsBaseBinding).summaryList
        // The view model starts from the two stored drinks, amounts 2 and 1; the wait ends once
        // both are loaded.
        assertEquals(listOf(2, 1), awaitMain(300) { details.dayLiveData.value?.drinks?.map { it.amount }?.takeIf { it.size == 2 } })
        // The summary list is awaited until it shows both stored drinks.
        awaitMain(300) { summary.adapter?.itemCount?.takeIf { it == 2 } }
        activity.saveDayAndPressDiscover(day, addDrink = false)
    }

    /**
     * Runs before each test; Firebase is initialised only if no app exists yet, since initializing
     * twice under the same name is refused.
     */
    @Before
    fun user() = runBlocking {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        (component.dataAccess.get() as UserDataRepository).saveUser(UserData(gender = "male", weeklyUnits = 14.0))
        // The drink groups the CMS sync stores: a day's entries are read back through them.
        (component.appDatabase.get() as AppDatabase).getDrinkGroupDao()
            .saveAll(listOf(DrinkGroup(1, "Drinks", "icon_beer", types, listOf(strength), listOf(pint))))
    }

    @Test
    fun yesterdayDrinkFreeAndTodayWithTwoDrinksAreStoredAndShownInTheWeek() {
        val week = viewModel(ThisWeekViewModel::class.java)
        val sheetAsked = mutableListOf<Boolean>()
        // Every emitted value is collected, so the assertions below check how many times the sheet
        // was asked, not only the last answer.
        week.resetRequestsLiveData.observeForever { sheetAsked += it }

        // Yesterday has no entry: the had-a-drink sheet is asked; "no" records it drink-free.
        week.updateDailyStatus(yesterday, DiaryDailyStatus.NOT_ENTERED)
        await { sheetAsked.lastOrNull() }
        assertEquals(listOf(true), sheetAsked)
        // After this call, yesterday is expected to be stored as drink-free.
        runBlocking { loadDrinkDiary(week.selectedDateTime!!, week) }
        assertEquals(DiaryDailyStatus.DRINK_FREE_DAY, statusOf(yesterday))

        // Today: "yes" opens the day, two drinks are saved and the added-drink dialog follows.
        week.updateDailyStatus(today, DiaryDailyStatus.NOT_ENTERED)
        val details = recordDrinks(today, false, drink("Beer", 1), drink("Cider", 1))
        assertEquals(DiaryDailyStatus.HAD_A_DRINK, statusOf(today))
        assertEquals(2, entriesOf(today).size)
        // The navigation event carries the action id and a bundle of dialog arguments.
        val toDialog = await { details.navigationEvent.value }
        assertEquals(R.id.action_to_added_drink_diary_dialog, toDialog.actionId)
        val dialogArgs = AddedDrinkDiaryDialogFragmentArgs.fromBundle(toDialog.arguments)
        // Two drinks of amount 1 with the "Pint" quantity give the description "1 pint of beer, 1
        // pint of cider".
        assertEquals(today.dayOfWeek.name to "1 pint of beer, 1 pint of cider", dialogArgs.title to dialogArgs.description)

        // This week's cells follow the stored days.
        runBlocking { WeekDataLoader.load(week, true) }
        val cells = week.weekDays.value!!.associate { it.date to it.dayStatus }
        assertEquals(DiaryDailyStatus.HAD_A_DRINK, cells[today])
        // When today is the week's first day, yesterday falls in the previous week, so it is
        // checked only when it is among the cells.
        if (yesterday in cells) assertEquals(DiaryDailyStatus.DRINK_FREE_DAY, cells[yesterday])
    }

    @Test
    fun updatingAnEntryReplacesWhatIsStored() {
        // Yesterday is stored with Beer ×2 and Wine ×1 before the week view model exists.
        recordDrinks(yesterday, false, drink("Beer", 2), drink("Wine", 1))
        val week = viewModel(ThisWeekViewModel::class.java)
        val updateAsked = mutableListOf<Boolean>()
        week.confirmRequestsLiveData.observeForever { updateAsked += it }
        // Yesterday already has HAD_A_DRINK stored, so the update question is requested rather
        // than the sheet.
        week.updateDailyStatus(yesterday, DiaryDailyStatus.HAD_A_DRINK)
        assertEquals(true, await { updateAsked.lastOrNull() })

        val details = recordDrinks(yesterday, true, drink("Beer", 1))
        // Only the new Beer ×1 remains; the earlier two entries are gone.
        assertEquals(listOf(1), entriesOf(yesterday).map { it.amount })
        assertEquals(true, AddedDrinkDiaryDialogFragmentArgs.fromBundle(await { details.navigationEvent.value }.arguments).isUpdate)
    }

    @Test
    fun leavingTheUpdateDialogWithdrawsBothDiaryDialogs() {
        val week = viewModel(ThisWeekViewModel::class.java)
        val asked = mutableListOf<Pair<String, Boolean>>()
        week.confirmRequestsLiveData.observeForever { asked += "update" to it }
        week.resetRequestsLiveData.observeForever { asked += "sheet" to it }
        // Invoking this action on the update dialog is expected to withdraw both requests, the
        // update question first and then the sheet.
        FlowStepAction(UpdateDiaryEntryFragment(), week, 1).invoke(Unit)
        await { asked.takeIf { it.size == 2 } }
        assertEquals(listOf("update" to false, "sheet" to false), asked)
    }

    @Test
    fun aDayInTheFutureIsRefused() {
        val week = viewModel(ThisWeekViewModel::class.java)
        val asked = mutableListOf<Boolean>()
        week.resetRequestsLiveData.observeForever { asked += it }
        week.confirmRequestsLiveData.observeForever { asked += it }
        week.updateDailyStatus(today.plusDays(1), DiaryDailyStatus.NOT_ENTERED)
        // Only tasks already due are run, without advancing the clock, which leaves time for any
        // wrongly posted request to arrive.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Tomorrow is refused: no date is selected and neither request is emitted.
        assertNull(week.selectedDateTime)
        assertEquals(emptyList<Boolean>(), asked)
    }
}
