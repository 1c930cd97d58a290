/*
 * Loads the stored user, then the free days, and publishes both to the view model. It sets the
 * checked count to the number of free days and recomputes weekly units from the saved week entries
 * and drinks.
 */
package pledge.selectday

import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel

suspend fun PledgeSelectDayViewModel.loadDaysCoroutine() {
    userDataRepository.loadUser()?.let { userData.value = it }
    val freeDays = freeDayRepository.queryFreeDays()
    days.value = freeDays

    val savedDays = yourWeekRepository.loadAll()
    val drinks = drinksRepository.loadAllEntries()

    days.value?.let { list ->
        checkedDayCount.value = list.size
        updateWeeklyUnits(list, savedDays, drinks)
    }
}
