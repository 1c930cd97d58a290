/*
 * Builds seven DiaryDayItems for the current or previous Monday-to-Sunday week, publishes them as
 * weekDays, and counts the DRINK_FREE_DAY entries as completedDays. The pledged-day refresh and
 * the terms check each run in separately launched coroutines, and the weekly info dialog may open
 * between them.
 */
package app.dashboard.thisweek

import app.component.ActionToThisWeekDialog
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.DayOfWeek
import java.time.LocalDate

object WeekDataLoader {
    suspend fun load(viewModel: ThisWeekViewModel, skipInfo: Boolean) {
        val statuses = viewModel.drinkDiaryDailyStatusRepository.getAll()
        // With no stored user the loader returns once onboarding is marked complete, leaving
        // weekDays unchanged.
        viewModel.userDataRepository.completeOnboarding()
        val userData = viewModel.userDataRepository.loadUser() ?: return
        val weekOffset = if (viewModel.isPreviousWeek.value!!) 7L else 0L
        var firstDay = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(weekOffset)
        val firstDayEpoch = firstDay.toEpochDay()
        val firstDayEpochPlusSix = firstDay.plusDays(6).toEpochDay()
        // Stepped back a day so that the loop's first plusDays returns to the Monday.
        firstDay = firstDay.minusDays(1)
        val days = mutableListOf<DiaryDayItem>()
        for (i in 0..6) {
            firstDay = firstDay.plusDays(1)
            // When several statuses share a day, firstOrNull keeps the first one, and days with no
            // status become NOT_ENTERED.
            val pledge = statuses.firstOrNull { it.epochDay == firstDay.toEpochDay() }
            val contains = userData.acceptedDays.contains(firstDay.toEpochDay())
            val status = pledge?.dayStatus ?: DiaryDailyStatus.NOT_ENTERED
            val item =
                DiaryDayItem(
                    firstDay,
                    contains,
                    status
                )
            days.add(item)
        }
        viewModel.weekDays.value = days
        viewModel.launch {
            ThisWeekRefresher.refresh(viewModel)
        }
        viewModel.weekDays.value?.let { it ->
            val completedDaysList = it.filter { i -> i.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
            viewModel.completedDays.value = completedDaysList.size
            viewModel.updateHeaderText()
        }
        // The dialog opens only when the user flag allows it, skipInfo is false and hideWeeklyInfo
        // returns 1.
        if (userData.showThisWeekInfo && !skipInfo) {
            if (viewModel.userDataRepository.hideWeeklyInfo() == 1) {
                viewModel.navigate(ActionToThisWeekDialog(infoMessage = false, "My Week", false, true))
            }
            viewModel.userDataRepository.loadUser()
        }
        viewModel.launch {
            TermsVersionChecker.check(viewModel)
        }
    }
}
