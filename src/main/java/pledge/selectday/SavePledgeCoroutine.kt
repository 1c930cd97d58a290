package pledge.selectday

import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Persists the chosen free days and records a pledge-history entry for the current week. It then
 * logs analytics, updates reminders in a separate coroutine, and navigates to the promise screen.
 */
suspend fun PledgeSelectDayViewModel.savePledgeCoroutine() {
    freeDayRepository.insertFreeDays(days.value)

    // The `!!` throws if the checked count was never set, for example if loading has not run yet.
    val intValue = checkedDayCount.value!!.toInt()
    // the pledge is stored under the Monday of the current week
    val pledgeHistory = PledgeHistory(LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay(), intValue)
    pledgeHistoryStore.save(pledgeHistory)
    analyticsRepository.logPledgeDays(days.value, LocalDateTime.now())

    userDataRepository.loadUser()?.let { user ->
        val list = days.value
        // Because this is launched separately, navigation below does not wait for reminder
        // scheduling. If no user loads, reminders are left untouched.
        viewModelScope.launch {
            reminderCoroutine(list, user)
        }
    }
    navigate(ActionToPromise(StringNavTitleBarColor = "greenlight", StringNavShowTitleBar = false))
}
