/*
 * Holds the select-day screen's state as LiveData and turns the chosen free days and a week of
 * logged drinks into unit figures. updateWeeklyUnits needs userData to be set first; otherwise it
 * returns without changing anything. updateDays publishes a toggled list at once and leaves the
 * follow-up work to refreshDaysCoroutine in a launched coroutine.
 */
package com.galmevex.quasalia.ui.modules.pledge.selectday

import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.reminders.ReminderScheduler
import app.screen.ScreenViewModel
import androidx.lifecycle.MutableLiveData
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import app.articles.PledgeHistoryStore
import app.articles.FreeDayRepository
import pledge.selectday.refreshDaysCoroutine

@HiltViewModel
class PledgeSelectDayViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    val userDataRepository: UserDataRepository,
    val freeDayRepository: FreeDayRepository,
    val yourWeekRepository: YourDayRepository,
    val drinksRepository: DrinkRepository,
    val remindersHelper: ReminderScheduler,
    val analyticsRepository: QuasaLiaAnalytics,
    val pledgeHistoryStore: PledgeHistoryStore
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository
) {

    val userData = MutableLiveData<UserData>()

    val days = MutableLiveData<List<FreeDay>>()

    val checkedDayCount = MutableLiveData(0)

    /**
     * Holds 86 until updateWeeklyUnits overwrites it.
     */
    val weeklyUnitTotal = MutableLiveData(86)

    val weeklyUnitsGoal = MutableLiveData(0)

    fun updateWeeklyUnits(
        days: List<FreeDay>,
        week: List<YourDay>,
        drinkGroups: List<DrinkGroup>
    ) {

        // Counts from the days parameter, which shadows the days LiveData field. With no checked
        // days the total becomes 0.
        val freeDayCount = days.filter { it.isChecked }.size

        val userData = this.userData.value ?: return

        with(weeklyUnitTotal) {

            // Sums the units of every drink logged in the week
            var totalUnits = 0.0
            for (day in week) {
                var dayUnits = 0.0
                for (drink in day.drinks) {
                    // Drinks match groups by name. When a group lists strengths, the one with the
                    // drink's strength id is used, or else the drink's own strength.
                    val group = drinkGroups.firstOrNull { it.name == drink.groupName }
                    val strengths = group?.strengths
                    val strength = if (strengths != null) {
                        strengths.firstOrNull { it.id == drink.strength?.id } ?: drink.strength
                    } else {
                        drink.strength
                    }
                    // A drink with no quantity, or with no strength from either its group or
                    // itself, adds nothing.
                    dayUnits += if (drink.quantity != null && strength != null) {
                        val amount = drink.amount
                        val quantity = drink.quantity!!
                        // Example: strength value 5, quantity value 500, amount 2 and unit cost 1
                        // give 5 × 1000 × 0.001 × 1 = 5.0 units.
                        strength.value * (quantity.value * amount) * 0.001 * strength.unitCost
                    } else {
                        0.0
                    }
                }
                totalUnits += dayUnits
            }

            // Example: 14 units and 2 free days gives 14 / 7 × 4.287 = 8.574, rounded to an int by
            // roundToInt, then multiplied by 2.
            value = (totalUnits.toFloat() / 7.0F * 4.287F).roundToInt() * freeDayCount
        }

        // Without a gender or weekly units, the count and the goal keep their earlier values.
        // Otherwise the goal takes the weekly units truncated toward zero.
        if (userData.gender != null) {
            userData.weeklyUnits?.let { weeklyUnits ->
                val units = weeklyUnits.toDouble()
                with(checkedDayCount) { value = freeDayCount }
                with(weeklyUnitsGoal) { value = units.toInt() }
            }
        }
    }

    /** A day toggled in the list: the new list is kept and the units worked out again. */
    fun updateDays(list: List<FreeDay>) {
        // Set before the refresh is launched, so observers of days get the toggled list right
        // away.
        days.value = list
        launch { refreshDaysCoroutine(list) }
    }
}
