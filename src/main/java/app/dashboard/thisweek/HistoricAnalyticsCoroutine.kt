/*
 * Sends the user's stored data to analytics, with every event stamped with the given time, then
 * sets a preference flag recording that this was done.
 */
package app.dashboard.thisweek

import androidx.core.content.edit
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDateTime

suspend fun ThisWeekViewModel.sendHistoricAnalytics(dateTime: LocalDateTime) {
    // Only selected days are logged, both in the week summary and as one typical_week_drink_added
    // event for each drink.
    val yourWeek = yourWeekRepository.loadAll().filter { it.selected }
    val pledgedDays = freeDaysRepository.queryFreeDays()

    analyticsRepository.logPledgeDays(pledgedDays, dateTime)
    analyticsRepository.logYourWeekSelectedDays(yourWeek, dateTime)
    legalRepository.getLegal("terms_and_conditions").let { analyticsRepository.logTermsAcceptance(it.version, dateTime) }
    userDataRepository.loadUser()?.let { userData ->
        analyticsRepository.logAboutYou(userData.age, userData.gender, dateTime)
    }
    goalsRepository.database.getUserDataDao().getGoals().also { analyticsRepository.logUsersGoals(it, dateTime) }

    yourWeek.forEach { day ->
        day.drinks.forEach { drink ->
            analyticsRepository.logDrinkLogged("typical_week_drink_added", day.name, drink, dateTime, null)
        }
    }

    // With commit = true the write is synchronous, so the flag is stored before this function
    // returns.
    sharedPreferences.edit(commit = true) {
        putBoolean("historic_analytics_data_sent", true)
    }
}
