package app.dashboard.thisweek

import androidx.core.content.edit
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.LocalDateTime

private suspend fun ThisWeekViewModel.historicAnalyticsCoroutine(dateTime: LocalDateTime) {
    // Only selected days feed the typical-week log and the drink events below.
    val yourWeek = yourWeekRepository.loadAll().filter { it.selected }
    val pledgedDays = freeDaysRepository.loadPledgedDays()

    drinkAnalytics.logPledgeDays(pledgedDays, dateTime)
    drinkAnalytics.logTypicalWeekSelectedDays(yourWeek, dateTime)
    sessionRepository.getLegal("terms_and_conditions").let { drinkAnalytics.logTermsAcceptance(it.version, dateTime) }
    userDataRepository.getUserData()?.let { userData ->
        drinkAnalytics.logAboutYou(userData.age, userData.gender, dateTime)
    }
    goalsRepository.database.goalDao().getUsersGoals().also { drinkAnalytics.logUsersGoals(it, dateTime) }

    yourWeek.forEach { day ->
        day.drinks.forEach { drink ->
            drinkAnalytics.logDrinkEvent("typical_week_drink_added", day.name, drink, dateTime, null)
        }
    }

    // commit = true writes synchronously, so the flag is persisted only after every log call above
    // has returned.
    sharedPreferences.edit(commit = true) {
        putBoolean("historic_analytics_data_sent", true)
    }
}
