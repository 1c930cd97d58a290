/*
 * Checks the progress overview view model for a week and for a month, each over its own data saved
 * in the in-memory database. That data is a summary screen row, a user, daily diary statuses and,
 * for the month, a beer group with one drink. The overview type and a reference date reach the
 * view model through its SavedStateHandle. The tests collect its flows in the view model's own
 * scope, keep the first non-empty item list, and read it by waiting on the main looper. The week
 * case checks the calendar and the drink-free count; the month case checks cost and calories.
 */
package com.galmevex.quasalia.ui.modules.progressoverview

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.quasalia.navigation.Calories
import app.quasalia.navigation.Cost
import app.quasalia.navigation.DrinkAmount
import app.quasalia.navigation.DrinkFreeDays
import app.quasalia.navigation.LabeledValue
import app.quasalia.navigation.WeekCalendar
import app.repository.DailyStatusRepository
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository2
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.onboarding.OnboardingTestBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressOverviewTest : OnboardingTestBase() {
    @Test
    fun weekOverviewShowsTheWeeksCalendarItsDrinkFreeDaysAndCongratulatesAFreeToday() {
        val today = LocalDate.now()
        val statuses = DailyStatusRepository(db)
        runBlocking {
            db.getScreenContentDao().saveAll(listOf(ScreenContentV2(14, "my_week_summary", "section", "Your week so far", null, "#value so far", null, null)))
            UserDataRepository(db).saveUser(UserData(deviceId = "d", acceptedDays = listOf(today.minusDays(7).toEpochDay())))
            statuses.saveDailyStatus(DrinkDiaryDailyStatus(today.toEpochDay(), DiaryDailyStatus.DRINK_FREE_DAY))
            // A drink eight days back lies outside any seven days that include today, so it must
            // not show in the week below.
            statuses.saveDailyStatus(DrinkDiaryDailyStatus(today.minusDays(8).toEpochDay(), DiaryDailyStatus.HAD_A_DRINK))
        }
        val viewModel = ProgressOverviewViewModel(
            UserDataRepository(db), ScreenContentRepository2(cmsApi, db), analytics, DrinkRepository(cmsApi, db), statuses,
            SavedStateHandle(mapOf("overviewType" to OverviewType.Week, "relativeDate" to today)), preferences,
        )
        var items: List<LabeledValue>? = null
        var congratulations: Boolean? = null
        // Empty lists are skipped, so items stays null until a filled list arrives, and await
        // keeps running the looper until then.
        viewModel.viewModelScope.launch { viewModel.diaryStatusFlow.collect { if (it.isNotEmpty()) items = it } }
        // Congratulations are collected alongside the rows and read once the rows are in.
        viewModel.congratulationsFlow.onEach { congratulations = it }.launchIn(viewModel.viewModelScope)

        val rows = await { items }
        // The row order is fixed: the amount first, then the week calendar, then the drink-free
        // days.
        assertEquals(DrinkAmount::class, rows[0]::class)
        val week = (rows[1] as WeekCalendar).checkboxHandlers
        assertEquals(7, week.size)
        assertEquals(DiaryDailyStatus.DRINK_FREE_DAY, week.single { it.date == today }.dayStatus)
        // Only today has a status among the seven days, which shows that the entry eight days back
        // is left out of the week.
        assertEquals(1, week.count { it.dayStatus != DiaryDailyStatus.NOT_ENTERED })
        // Only today is drink free in this week: last week's accepted day isn't counted.
        assertEquals(1, (rows[2] as DrinkFreeDays).count)
        assertEquals(true, await { congratulations })
    }

    @Test
    fun monthOverviewCostsAndCaloriesAreThoseOfTheMonthsDrinks() {
        val today = LocalDate.now()
        runBlocking {
            db.getScreenContentDao().saveAll(listOf(ScreenContentV2(15, "my_progress_summary", "section", "Your month", null, "#value this month", null, null)))
            UserDataRepository(db).saveUser(UserData(deviceId = "d"))
            db.getDrinkGroupDao().saveAll(listOf(DrinkGroup(1, "Beer", "icon_beer", listOf(DrinkSubtype(11, "Lager")),
                listOf(DrinkStrength(102, "Regular", 5f, 0.6f, 0.8f)), listOf(DrinkQuantity(202, "Pint", 568f, 4.5f)))))
            // The entry ties to the beer group through its subtype, strength and quantity ids 11,
            // 102 and 202.
            db.getDrinkDao().insertAll(listOf(DrinkEntry(today.toEpochDay(), 11, 102, 202, 1)))
            DailyStatusRepository(db).saveDailyStatus(DrinkDiaryDailyStatus(today.toEpochDay(), DiaryDailyStatus.HAD_A_DRINK))
        }
        val viewModel = ProgressOverviewViewModel(
            UserDataRepository(db), ScreenContentRepository2(cmsApi, db), analytics, DrinkRepository(cmsApi, db), DailyStatusRepository(db),
            SavedStateHandle(mapOf("overviewType" to OverviewType.Month, "relativeDate" to today)), preferences,
        )
        var items: List<LabeledValue>? = null
        // Only the item list is collected here; the month case does not check congratulations.
        viewModel.viewModelScope.launch { viewModel.diaryStatusFlow.collect { if (it.isNotEmpty()) items = it } }
        val rows = await { items }
        // One pint of 5 % lager this month: 2.84 units at 0.8 a unit, and 568 ml at 0.6 kcal, taken once.
        assertEquals(2, rows.filterIsInstance<Cost>().single().calculationResult.value)
        // Worked through: 568 ml at 5 % is 28.4 ml of alcohol, or 2.84 units, and 2.84 × 0.8 is
        // 2.272, expected as 2. Likewise 568 × 0.6 is 340.8, expected as 341, so both values come
        // out rounded to the nearest whole number.
        assertEquals(341, rows.filterIsInstance<Calories>().single().calculationResult.value)
    }
}
