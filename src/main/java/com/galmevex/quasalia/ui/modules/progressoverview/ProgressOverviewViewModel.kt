/*
 * Builds the progress overview list for a week or a month and answers taps on it. diaryStatusFlow
 * combines user data, all daily statuses, drink entries for the chosen range and for the current
 * week, and screen content. buildItemsList then turns these into a summary item followed by
 * calendar items, passed through alert checks. congratulationsFlow relays a one-shot flag kept in
 * the saved state.
 */
package com.galmevex.quasalia.ui.modules.progressoverview

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.diary.DrinkDiaryViewModel
import app.quasalia.navigation.ActionToInfo
import app.quasalia.navigation.InfoContent
import app.quasalia.navigation.LabeledValue
import app.quasalia.navigation.ProgressOverviewFragmentArgs
import app.quasalia.navigation.loadSummary
import app.repository.DailyStatusRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository2
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.UserData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ProgressOverviewViewModel @Inject constructor(
    userDataRepository: UserDataRepository,
    screenContentRepository: ScreenContentRepository2,
    analyticsRepository: QuasaLiaAnalytics,
    drinksRepository: DrinkRepository,
    diaryStatusRepository: DailyStatusRepository,
    val savedStateHandle: SavedStateHandle,
    val sharedPreferences: SharedPreferences
) : DrinkDiaryViewModel(diaryStatusRepository, drinksRepository, analyticsRepository, null) {

    /**
     * Must stay above diaryStatusFlow, because property initialisers run in order and that flow
     * reads navArgs.overviewType during construction.
     */
    val navArgs = ProgressOverviewFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private suspend fun buildItemsList(
        userData: UserData,
        drinksData: List<DrinkDiaryDailyStatus>,
        drinkEntries: List<DrinkEntry>,
        drinkEntriesWeek: List<DrinkEntry>,
        screenContentV2: ScreenContentV2,
    ): List<LabeledValue> {

        val appSummary = appSummary(drinkEntries, userData, drinkEntriesWeek, screenContentV2)
        // With no daily statuses the screen gets an empty list, not a summary on its own.
        if (drinksData.isEmpty()) return emptyList()
        val itemsList = createCalendarViewItems(
            userData = userData,
            dailyStatuses = drinksData,
            dailyStats = emptyList(),
            appSummary = appSummary,
            screenContent = screenContentV2
        ).toMutableList()

        // Index 0 puts the summary above every calendar item.
        itemsList.add(0, SummaryInformation(
            appSummary,
            selectedDate = null,
            typicalWeek = emptyList(),
            screenContent = screenContentV2
        ))

        return checkForAlerts(
            itemsList = itemsList,
            drinkData = drinksData,
            dailyStats = emptyList(),
            appSummary = appSummary,
            dailySummary = null,
            screenContent = screenContentV2,
        )
    }

    /**
     * combine waits until each of the five sources has emitted once, so nothing is built before
     * user data is non-null and a ScreenContentV2 has arrived. After that, any source emitting
     * rebuilds the whole list. stateIn starts with an empty list, and WhileSubscribed with its
     * default timeout stops the upstream as soon as the last collector leaves.
     */
    val diaryStatusFlow = combine(
        userDataRepository.db.getMigrationDao().userDataFlow().filterNotNull(),
        diaryStatusRepository.diaryAll,
        drinkEntriesFlow(navArgs.overviewType),
        drinkEntriesFlow(OverviewType.Week),
        flow<Any?> { loadSummary(this@ProgressOverviewViewModel, screenContentRepository) }.filterIsInstance<ScreenContentV2>(),
        ::buildItemsList
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Writing null back after each value hides it from filterNotNull. It also lets a later true
     * count as a change, since a StateFlow drops a value equal to the current one.
     */
    val congratulationsFlow = savedStateHandle.getStateFlow<Boolean?>("show_congratulations", null)
        .filterNotNull()
        .onEach {
            savedStateHandle["show_congratulations"] = null
        }

    fun dateRangeFor(overviewType: OverviewType) = when (overviewType) {
        OverviewType.Week -> {
            // For the entry flows this runs once, during construction, so their week stays the one
            // that held the day the view model was created.
            val today = LocalDate.now()
            // ordinal counts Monday as 0, so a Thursday (ordinal 3) steps back three days to
            // Monday, and adding SUNDAY's ordinal 6 reaches that week's Sunday.
            val startOfWeek = today.minusDays(today.dayOfWeek.ordinal.toLong())
            val endOfWeek = startOfWeek.plusDays(DayOfWeek.SUNDAY.ordinal.toLong())
            startOfWeek to endOfWeek
        }

        OverviewType.Month -> {
            val yearMonth = YearMonth.from(navArgs.relativeDate)
            // Any day in the month selects the whole month. A 30-day month gives day 1 through day
            // 30.
            yearMonth.atDay(1) to yearMonth.atEndOfMonth()
        }
    }

    /** A calendar day's tap (the overview case of ReceiverInvokeFunction, moved here). */
    fun onDateClick(p1: Any?, p2: Any?) {
        // The adapter must pass a LocalDate here, or this cast throws.
        val date = p1 as LocalDate
        // A day with no status counts as not entered.
        val status = p2 as DiaryDailyStatus? ?: DiaryDailyStatus.NOT_ENTERED
        updateDailyStatus(date, status)
    }

    /** "How is it calculated": the info dialog with the item's texts (the overview case of CallbackDispatcher, moved here). */
    fun onHowIsCalculatedClick(p: Any?) {
        // Only the InfoContent's title and description are passed on to the info destination.
        val content = p as InfoContent
        navigate(ActionToInfo(content.title, content.description, "null", false))
    }

    private fun drinkEntriesFlow(overviewType: OverviewType): Flow<List<DrinkEntry>> {
        val dateRange = dateRangeFor(overviewType)
        // The repository takes the range as epoch-day counts from LocalDate.toEpochDay.
        val startEpochDay = dateRange.first.toEpochDay()
        val endEpochDay = dateRange.second.toEpochDay()

        return drinksRepository.drinkEntriesBetween(startEpochDay, endEpochDay)
    }
}
