/*
 * Robolectric tests on OnboardingTestBase's database, CMS api, analytics and preferences, with
 * ProgressViewModel built by hand from the same repositories the factory passes. The first test
 * seeds a two-day pledge, last week's one-day pledge history, weekly costs and diary statuses over
 * three weeks relative to this week's Monday. It then runs the load and checked-free-days
 * coroutines, checks the counters and streaks, and binds calendar cells to check each day's
 * background. The second test opens the view model in edit mode from saved-state arguments, adds a
 * day, and follows the emitted action into the loading dialog's view model to store the days.
 */
package com.galmevex.quasalia.ui.modules.dashboard.progress

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore
import app.binding.SelectDateBindingImpl
import app.progress.calendar.ActionToUpdateFreeDaysLoadingDialog
import app.progress.calendar.CalendarDataProvider
import app.progress.calendar.CalendarSummaryViewHolder
import app.progress.calendar.MonthNavClickListener
import app.progress.calendar.ProgressAdapter
import app.progress.calendar.SummaryDayBinder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import app.progress.calendar.CheckedFreeDaysCoroutine
import app.progress.calendar.ProgressCoroutineBlock
import app.repository.DailyStatusRepository
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.dialog.loading.UpdateFreeDaysLoadingDialogViewModel
import com.galmevex.quasalia.ui.modules.onboarding.OnboardingTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import progressparts.LoadProgressCoroutine
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Robolectric instantiates a plain Application rather than the app's own class, so the test builds
 * every dependency itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressTest : OnboardingTestBase() {
    /**
     * One repository seeds the statuses and fills both of the view model's status parameters, so
     * reads and writes share the same database.
     */
    private val statuses = DailyStatusRepository(db)
    /**
     * This is the Monday of the current ISO week; on a Thursday, for example, it is three days
     * earlier.
     */
    private val monday: LocalDate = LocalDate.now().with(DayOfWeek.MONDAY)

    /** The progress tab's view model as the view-model factory builds it. */
    private fun progressViewModel(handle: SavedStateHandle = SavedStateHandle()) = ProgressViewModel(
        ScreenContentRepository(cmsApi, db), FreeDayRepository(cmsApi, db), UserDataRepository(db), YourDayRepository(db),
        DrinkRepository(cmsApi, db), analytics, preferences, PledgeHistoryStore(db), statuses, handle, statuses,
    )

    /**
     * dayOfWeek counts from Monday as 0, so day(1, 4) is last week's Friday.
     */
    private fun day(weeksAgo: Long, dayOfWeek: Long, status: DiaryDailyStatus) =
        runBlocking { statuses.saveDailyStatus(DrinkDiaryDailyStatus(monday.minusWeeks(weeksAgo).plusDays(dayOfWeek).toEpochDay(), status)) }

    @Test
    fun progressTabCountsTheDrinkFreeDaysAndTheWeeksInARowAndMarksEachCalendarDayByItsStatus() {
        runBlocking {
            // Two days a week are pledged; last week's pledge was one day.
            FreeDayRepository(cmsApi, db).insertFreeDays(listOf(FreeDay("Monday", true), FreeDay("Friday", true)))
            // The history entry, keyed by last Monday's epoch day, sets last week's pledge to one
            // day instead of two.
            PledgeHistoryStore(db).save(PledgeHistory(monday.minusWeeks(1).toEpochDay(), 1))
            UserDataRepository(db).saveUser(UserData(deviceId = "d", weeklyCosts = 70, weeklyCalories = 1582))
        }
        day(3, 0, DiaryDailyStatus.DRINK_FREE_DAY); day(3, 1, DiaryDailyStatus.NOT_ENTERED)
        day(2, 0, DiaryDailyStatus.DRINK_FREE_DAY); day(2, 3, DiaryDailyStatus.DRINK_FREE_DAY)
        day(1, 2, DiaryDailyStatus.DRINK_FREE_DAY); day(1, 4, DiaryDailyStatus.HAD_A_DRINK)

        val viewModel = progressViewModel()
        viewModel.launch { LoadProgressCoroutine(viewModel)(this) }
        // The job is kept so it can be cancelled once the awaited values are in; it is not awaited
        // to completion.
        val statusesJob = viewModel.launch { CheckedFreeDaysCoroutine(viewModel)() }
        await { viewModel.menuItems.value }
        await { viewModel.cashSavingsCount.value?.takeIf { it > 0 } }
        statusesJob.cancel()
        // Weeks: 1 free of 2 (broken), 2 of 2, 1 of the pledged 1; this week isn't over.
        assertEquals(2, viewModel.currentStreak.value)
        assertEquals(2, viewModel.longestStreak.value)
        // Four DRINK_FREE_DAY entries are seeded, one three weeks ago, two two weeks ago and one
        // last week, which gives the 4 here and in dayCount.
        assertEquals(4, viewModel.pledgeCount.value)
        // 40 matches a weekly cost of 70 spread over 7 days, 10 a day, times the 4 free days.
        assertEquals(40, viewModel.cashSavingsCount.value)
        assertEquals(4, viewModel.dayCount.value)

        // An empty observer keeps summaryState active without a lifecycle owner, so its value is
        // set.
        viewModel.summaryState.observeForever { }
        // The wait ends when all six seeded statuses appear in the month state.
        await { viewModel.summaryState.value?.dailyStatus?.takeIf { it.size == 6 } }
        // The month calendar marks each day by its status: the progress adapter's calendar row and its day binder.
        val adapter = ProgressAdapter(viewModel, viewModel::onDateClick, MonthNavClickListener(ProgressFragment(), 0))
        // The month state is set before the day binder is used, because the binder reads the days'
        // statuses from the adapter.
        adapter.monthState = viewModel.summaryState.value
        // The layouts are inflated with the app theme so that their theme attributes resolve.
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        val parent = FrameLayout(themed)
        val row = CalendarSummaryViewHolder(SelectDateBindingImpl(inflater.inflate(R.layout.item_progress_calendar, parent, false)),
            MonthNavClickListener(ProgressFragment(), 0), adapter.dayBinder, CalendarDataProvider(false, adapter))
        val days = SummaryDayBinder(row)
        // The function creates and binds one calendar cell for the given day and returns the
        // resource id that its binding chose as background.
        fun background(weeksAgo: Long, dayOfWeek: Long): Int {
            val cell = days.create(inflater.inflate(R.layout.item_calendar_day, parent, false))
            days.bind(cell, CalendarDay(monday.minusWeeks(weeksAgo).plusDays(dayOfWeek), DayPosition.MonthDate))
            return cell.binding.mDrawableRes
        }
        assertEquals(R.drawable.calendar_day_free_bg, background(3, 0))
        assertEquals(R.drawable.calendar_day_not_entered_bg, background(3, 1))
        assertEquals(R.drawable.calendar_day_had_a_drink_bg, background(1, 4))
        // Last week's Saturday has no saved status, and its cell gets the selected colour resource
        // rather than a day drawable.
        assertEquals(R.color.calendar_day_selected, background(1, 5))
    }

    @Test
    fun addingMoreFreeDaysForAChosenMonthStoresThem() {
        runBlocking { UserDataRepository(db).saveUser(UserData(deviceId = "d", acceptedDays = listOf(5L))) }
        val chosen = LocalDate.now().withDayOfMonth(1)
        // The month chosen on "add more days" opens the progress calendar in edit mode.
        val viewModel = progressViewModel(SavedStateHandle(mapOf("date" to chosen, "switchToEditMode" to true)))
        // The stored accepted day 5 is shown as the date of epoch day 5.
        assertEquals(listOf(LocalDate.ofEpochDay(5)), await { viewModel.displayState.value?.takeIf { it.isNotEmpty() } })
        assertEquals(true, viewModel.editMode.value)

        // The first day of the chosen month is added to the shown days before saving.
        viewModel.displayState.value = viewModel.displayState.value!! + chosen
        viewModel.launch { ProgressCoroutineBlock(viewModel)(this) }
        // The cast exposes the action's days, which the loading dialog's view model needs next.
        val action = await { viewModel.navigationEvent.value } as ActionToUpdateFreeDaysLoadingDialog
        assertEquals(R.id.action_to_update_freeDays_loading, action.actionId)

        // The days reach the dialog's view model under "days" in its SavedStateHandle, as
        // navigation arguments would.
        val dialog = UpdateFreeDaysLoadingDialogViewModel(UserDataRepository(db), SavedStateHandle(mapOf("days" to action.days)))
        runBlocking { dialog.userDataRepository.updateFreeDays(dialog.updatedDays) }
        // The stored list keeps the existing day first and appends the chosen one.
        assertEquals(listOf(5L, chosen.toEpochDay()), runBlocking { UserDataRepository(db).loadUser() }!!.acceptedDays)
    }
}
