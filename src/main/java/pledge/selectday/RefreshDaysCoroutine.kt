package pledge.selectday

import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayViewModel

import com.galmevex.quasalia.data.models.FreeDay

/**
 * Reloads the saved week entries and drinks, then recomputes weekly units for the caller's day
 * list, which need not match `days.value`.
 */
suspend fun PledgeSelectDayViewModel.refreshDaysCoroutine(days: List<FreeDay>) {
    val savedDays = yourWeekRepository.loadAll()
    val drinksList = drinksRepository.loadAllEntries()
    updateWeeklyUnits(days, savedDays, drinksList)
}
