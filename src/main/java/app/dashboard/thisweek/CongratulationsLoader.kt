/*
 * Builds the seven days of the week before the one the dashboard shows, compares the days flagged
 * drinkFree against the pledged target, and publishes either the congratulations or the
 * make-it-happen content into pledgeStatus.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import java.time.DayOfWeek
import java.time.LocalDate

object CongratulationsLoader {
    suspend fun load(viewModel: ThisWeekViewModel) {
        val statuses = viewModel.drinkDiaryDailyStatusRepository.getAll()
        val userData = viewModel.userDataRepository.loadUser() ?: return
        // A null isPreviousWeek counts as false, and each offset sits one week further back than
        // WeekDataLoader's, so this covers the week before the displayed one.
        val weekOffset = if (viewModel.isPreviousWeek.value == true) 14L else 7L
        val firstDay = LocalDate.now().with(DayOfWeek.MONDAY).minusDays(weekOffset)
        var date = firstDay.minusDays(1)
        val days = mutableListOf<DiaryDayItem>()

        for (i in 0..6) {
            date = date.plusDays(1)
            val pledge = statuses.firstOrNull { it.epochDay == date.toEpochDay() }
            val contains = userData.acceptedDays.contains(date.toEpochDay())
            val status = pledge?.dayStatus ?: DiaryDailyStatus.NOT_ENTERED
            val dayItem =
                DiaryDayItem(
                    date,
                    contains,
                    status
                )
            days.add(dayItem)
        }
        val lastDayEpoch = days.last().date.toEpochDay()
        val pledge = viewModel.pledgeHistoryRepository.findByDay(lastDayEpoch)
        // The target comes from the pledge recorded for the Sunday, and only without one does it
        // fall back to counting checked free days.
        val freeDaysCount =
            if (pledge != null) pledge.numberOfDays else viewModel.freeDaysRepository.queryFreeDays()
                .count { it.isChecked }
        val drinkFreeDaysCount = days.count { it.drinkFree }
        val remainingDays = freeDaysCount - drinkFreeDaysCount
        val slug = "congratulations_section"
        val congratulationBank = viewModel.screenContentV2Repository.findBySlug(slug)
        val slug2 = "make_it_happen_section"
        val makeItHappenBank = viewModel.screenContentV2Repository.findBySlug(slug2)

        // Zero or negative remaining days select the congratulations bank, for example a target of
        // 3 against 4 drinkFree days.
        val pledgeStatus1 = if (remainingDays <= 0) {
            Pair(true, congratulationBank)
        } else {
            Pair(true, makeItHappenBank)
        }
        viewModel.pledgeStatus.value = pledgeStatus1
    }

}
