package pledge.selectday

suspend fun PledgeSelectDayViewModel.loadDaysCoroutine() {
    userDataRepository.loadUser()?.let { userData.k(it) }
    val freeDays = freeDayRepository.queryFreeDays()
    days.k(freeDays)

    val savedDays = yourWeekRepository.loadAll()
    val drinks = drinksRepository.loadAllEntries()

    days.value?.let { list ->
        checkedDayCount.k(list.size)
        updateWeeklyUnits(list, savedDays, drinks)
    }
}
