/*
 * Drives the progress dashboard by reading every drink diary daily status from Room as flows,
 * turning them into LiveData, and deriving the drink free days, the selected month's label,
 * calendar and free day text, and a combined CalendarData summary. The summary mediator listens to
 * five sources (edit mode, display state, drink free days, selected month and diary statuses), and
 * every source has its own SummaryUpdater sharing one ProgressSummary. Init reads the navigation
 * arguments first, then builds every LiveData, may move to the argument's month and enter edit
 * mode, and links drinkFreeDays to the statuses last. calculateStreaks walks Monday-to-Monday
 * weeks over the statuses and pledge history and publishes the current and longest streaks.
 */
package com.galmevex.quasalia.ui.modules.dashboard.progress

import android.content.SharedPreferences
import android.os.Parcelable
import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import calendar.ProgressDaysMapper
import calendar.ProgressMenuItem
import calendar.ProgressMenuType
import calendar.ProgressSummary
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import dates.DateRangeIterator
import app.diary.DrinkDiaryViewModel
import app.progress.calendar.AcceptedDaysLoadCoroutine
import app.progress.calendar.CalendarData
import app.ui.typicalweek.MonthlyFilterFunction
import diary.SummaryUpdater
import flow.DrinkStatusFlow
import kotlinx.coroutines.launch
import livedata.observeLiveDataPair
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.DailyStatusRepository
import app.repository.QuasaLiaAnalytics
import app.repository.DrinkRepository
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.repository.EventMapper
import app.repository.YourDayRepository
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.articles.DiaryStatusQueryCallable
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore
import app.viewmodel.ObserverAdapter
import viewmodel.ViewModelMapper
import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Takes two DailyStatusRepository instances: diaryStatusRepository goes to the parent
 * DrinkDiaryViewModel and feeds the summary query, while drinkDiaryStatusRepository feeds
 * drinkDiaryStatuses.
 */
class ProgressViewModel(
    screenContentRepository: ScreenContentRepository,
    val freeDayRepository: FreeDayRepository,
    val userDataRepository: UserDataRepository,
    val yourWeekRepository: YourDayRepository,
    drinksRepository: DrinkRepository,
    analyticsRepository: QuasaLiaAnalytics,
    val sharedPreferences: SharedPreferences,
    val pledgeRepository: PledgeHistoryStore,
    diaryStatusRepository: DailyStatusRepository,
    savedStateHandle: SavedStateHandle,
    drinkDiaryStatusRepository: DailyStatusRepository
) :
    DrinkDiaryViewModel(
        diaryStatusRepository,
        drinksRepository,
        analyticsRepository,
        screenContentRepository
    ) {

    val monthFormatter: DateTimeFormatter
    val monthYearFormatter: DateTimeFormatter
    val fullDateFormatter: DateTimeFormatter
    /**
     * Holds the latest list from a Room flow over every DrinkDiaryDailyStatus row, or null before
     * the first emission arrives.
     */
    val drinkDiaryStatuses: MutableLiveData<List<DrinkDiaryDailyStatus>>

    /**
     * Starts at the current month and moves to the month of the date argument when one is passed;
     * monthName, monthCalendar, the month's free days and the summary all follow it.
     */
    val selectedMonth: MutableLiveData<YearMonth>

    /**
     * Text built by ProgressDaysMapper from selectedMonth and monthFreeDays, recomputed when
     * either source changes.
     */
    val monthDrinkFreeDays: MediatorLiveData<String>

    val monthName: LiveData<*>
    val monthCalendar: LiveData<*>

    /**
     * Becomes true in init only when a date and switchToEditMode true are both passed;
     * buildMenuItems reads it to pick its list.
     */
    val editMode: MutableLiveData<Boolean>
    val displayState: MutableLiveData<List<Any>>

    val summaryState: MediatorLiveData<CalendarData>

    /**
     * These start at zero; calculateStreaks sets currentStreak and longestStreak and reads
     * pledgeCount, savingsCount and cashSavingsCount with !!, so those three must not be set to
     * null.
     */
    val currentStreak: MutableLiveData<Int>
    val longestStreak: MutableLiveData<Int>
    val pledgeCount: MutableLiveData<Int>
    val savingsCount: MutableLiveData<Int>
    val dayCount: MutableLiveData<Int>
    val cashSavingsCount: MutableLiveData<Int>
    /**
     * Null until buildMenuItems runs.
     */
    val menuItems: MutableLiveData<List<ProgressMenuItem>>

    init {
        // Navigation arguments of the progress screen
        val arguments = savedStateHandle.keys()
        // A key present with a null value is rejected, while a missing key passes; the two bar
        // flags are only checked here and never stored.
        if (arguments.contains("@string/nav_show_title_bar")
            && savedStateHandle.get<Boolean>("@string/nav_show_title_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_title_bar\" of type boolean does not support null values")
        }
        if (arguments.contains("@string/nav_show_bottom_bar")
            && savedStateHandle.get<Boolean>("@string/nav_show_bottom_bar") == null
        ) {
            throw IllegalArgumentException("Argument \"@string/nav_show_bottom_bar\" of type boolean does not support null values")
        }
        val date: LocalDate?
        if (arguments.contains("date")) {
            // LocalDate implements Serializable, so this check passes and the date is read from
            // the handle; without the key the date stays null and the month is not moved.
            if (!Parcelable::class.java.isAssignableFrom(LocalDate::class.java)
                && !Serializable::class.java.isAssignableFrom(LocalDate::class.java)
            ) {
                throw UnsupportedOperationException(
                    LocalDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            date = savedStateHandle.get<LocalDate>("date")
        } else {
            date = null
        }
        val switchToEditMode: Boolean
        // Defaults to false when the key is absent; a key present with null throws.
        if (arguments.contains("switchToEditMode")) {
            switchToEditMode = savedStateHandle.get<Boolean>("switchToEditMode")
                ?: throw IllegalArgumentException("Argument \"switchToEditMode\" of type boolean does not support null values")
        } else {
            switchToEditMode = false
        }

        // All three formatters are fixed to Locale.ENGLISH, so month and date text ignores the
        // device language; "MMMM" gives a full month name such as "March".
        monthFormatter = DateTimeFormatter.ofPattern("MMMM").withLocale(Locale.ENGLISH)
        monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy").withLocale(Locale.ENGLISH)
        fullDateFormatter =
            DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.ENGLISH)

        // Observable query over all daily statuses of the drink diary
        val statusDao = drinkDiaryStatusRepository.database.getDataAdapterDao()
        // Selects every row with no bind arguments; the Room flow re-runs it whenever the listed
        // table changes.
        val statusQuery = RoomSQLiteQuery.acquire("SELECT * FROM DrinkDiaryDailyStatus", 0)
        val statusTables = arrayOf("DrinkDiaryDailyStatus")
        val statusCallable = DiaryStatusQueryCallable(statusDao, statusQuery, 0)
        @Suppress("UNCHECKED_CAST")
        val statusFlow =
            CoroutinesRoom.createFlow(statusDao.database as AppDatabase, false, statusTables, statusCallable) as Flow<List<DrinkDiaryDailyStatus>>
        // asLiveData gives a MediatorLiveData, so CheckedFreeDaysCoroutine can also post to it.
        drinkDiaryStatuses = DrinkStatusFlow(statusFlow.distinctUntilChanged(), 0).asLiveData() as MutableLiveData<List<DrinkDiaryDailyStatus>>

        // Created empty and given its source only at the end of init, so monthFreeDays and the
        // summary see values once that link is made.
        val drinkFreeDays = MediatorLiveData<List<LocalDate>>()
        selectedMonth = MutableLiveData(YearMonth.now())
        val monthFreeDays = MediatorLiveData<List<LocalDate>>()
        // monthFreeDays combines drinkFreeDays with selectedMonth through MonthlyFilterFunction,
        // and monthDays then combines the month with that result.
        monthFreeDays.observeLiveDataPair(drinkFreeDays, selectedMonth, MonthlyFilterFunction(2))
        val monthDays = MediatorLiveData<String>()
        monthDays.observeLiveDataPair(selectedMonth, monthFreeDays, ProgressDaysMapper(0, this))
        monthDrinkFreeDays = monthDays

        // Both map only selectedMonth, so they update on each month change.
        monthName = selectedMonth.map(EventMapper(23))
        monthCalendar = selectedMonth.map(ViewModelMapper(23, this))

        editMode = MutableLiveData(false)
        displayState = MutableLiveData(emptyList())

        val summary = MediatorLiveData<CalendarData>()
        val diaryDao = diaryStatusRepository.database.getDataAdapterDao()
        val diaryQuery = RoomSQLiteQuery.acquire("SELECT * FROM DrinkDiaryDailyStatus", 0)
        val diaryTables = arrayOf("DrinkDiaryDailyStatus")
        val diaryCallable = DiaryStatusQueryCallable(diaryDao, diaryQuery, 0)
        @Suppress("UNCHECKED_CAST")
        val diaryFlow =
            CoroutinesRoom.createFlow(diaryDao.database as AppDatabase, false, diaryTables, diaryCallable) as Flow<List<DrinkDiaryDailyStatus>>
        // distinctUntilChanged drops identical consecutive lists, so the summary is not rebuilt
        // when Room re-emits unchanged data.
        val diaryStatuses = diaryFlow.distinctUntilChanged().asLiveData()
        // Each source updates the shared summary, given the other four sources
        val progressSummary = ProgressSummary()
        // Each registration passes the shared summary and ProgressSummary, the four other sources
        // in a fixed order, and an index from 0 to 4 that matches the order in which the sources
        // are added.
        summary.addSource(
            editMode,
            ObserverAdapter(
                13,
                SummaryUpdater(summary, progressSummary, displayState, drinkFreeDays, selectedMonth, diaryStatuses, 0)
            )
        )
        summary.addSource(
            displayState,
            ObserverAdapter(
                13,
                SummaryUpdater(summary, progressSummary, editMode, drinkFreeDays, selectedMonth, diaryStatuses, 1)
            )
        )
        summary.addSource(
            drinkFreeDays,
            ObserverAdapter(
                13,
                SummaryUpdater(summary, progressSummary, editMode, displayState, selectedMonth, diaryStatuses, 2)
            )
        )
        summary.addSource(
            selectedMonth,
            ObserverAdapter(
                13,
                SummaryUpdater(summary, progressSummary, editMode, displayState, drinkFreeDays, diaryStatuses, 3)
            )
        )
        summary.addSource(
            diaryStatuses,
            ObserverAdapter(
                13,
                SummaryUpdater(summary, progressSummary, editMode, displayState, drinkFreeDays, selectedMonth, 4)
            )
        )
        summaryState = summary

        currentStreak = MutableLiveData(0)
        longestStreak = MutableLiveData(0)
        pledgeCount = MutableLiveData(0)
        savingsCount = MutableLiveData(0)
        dayCount = MutableLiveData(0)
        cashSavingsCount = MutableLiveData(0)
        menuItems = MutableLiveData()

        // Both the month change and edit mode depend on a date argument, so switchToEditMode
        // passed without a date has no effect.
        if (date != null) {
            selectedMonth.value = YearMonth.from(date)
            if (switchToEditMode) {
                // editMode is set inside the coroutine before AcceptedDaysLoadCoroutine runs, so
                // the summary's editMode source already reads true when loading starts.
                viewModelScope.launch {
                    editMode.value = true
                    AcceptedDaysLoadCoroutine(this@ProgressViewModel)()
                }
            }
        }
        // Drink free days, kept in step with the diary statuses
        drinkFreeDays.addSource(drinkDiaryStatuses) { statuses ->
            drinkFreeDays.setValue(
                statuses
                    ?.filter { it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
                    ?.map { LocalDate.ofEpochDay(it.epochDay) }
                    ?.toMutableList()
            )
        }
    }

    /** A day tapped on the progress calendar: the day with its diary status (as ReceiverInvokeFunction's mode 4). */
    fun onDateClick(day: CalendarDay, view: View) {
        val date = day.date
        // Matches the tapped day by epoch day; a day with no row, or no list loaded yet, is passed
        // to the parent's updateDailyStatus as NOT_ENTERED.
        val status = drinkDiaryStatuses.value?.firstOrNull { it.epochDay == date.toEpochDay() }?.dayStatus
            ?: DiaryDailyStatus.NOT_ENTERED
        updateDailyStatus(date, status)
    }

    /**
     * Edit mode gives a single CALENDAR_EDIT item; otherwise six items numbered 1 to 6. A null
     * editMode counts as not editing.
     */
    fun buildMenuItems() {
        menuItems.setValue(
            if (editMode.value == true) {
                buildList {
                    add(ProgressMenuItem(1, ProgressMenuType.CALENDAR_EDIT))
                }
            } else {
                buildList {
                    add(ProgressMenuItem(1, ProgressMenuType.CALENDAR))
                    add(ProgressMenuItem(2, ProgressMenuType.PLEDGES))
                    add(ProgressMenuItem(3, ProgressMenuType.DRINK_FREE_DAYS))
                    add(ProgressMenuItem(4, ProgressMenuType.SAVINGS))
                    add(ProgressMenuItem(5, ProgressMenuType.SAVINGS_CHOCOLATE))
                    add(ProgressMenuItem(6, ProgressMenuType.SAVINGS_CASH))
                }
            }
        )
    }

    companion object {
        /**
         * Counts weeks from the Monday of the earliest drink free day up to next Monday; with no
         * statuses or no free day the range starts in the current week. A week is completed when
         * its free days reach the pledge stored for its starting day, else numberOfDays.
         */
        @JvmStatic
        suspend fun calculateStreaks(model: ProgressViewModel, numberOfDays: Int) {
            val today = LocalDate.now()
            var firstDate = LocalDate.now()
            val statuses = model.drinkDiaryStatuses.value
            if (statuses != null) {
                val firstEpochDay = statuses
                    .filter { it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
                    .minOfOrNull { it.epochDay }
                if (firstEpochDay != null) {
                    firstDate = LocalDate.ofEpochDay(firstEpochDay)
                }
            }
            // From the Monday of the first drink free day's week to next week's Monday
            val maxDate = today.plusDays(8L - today.dayOfWeek.value)
            // Subtracting dayOfWeek minus 1 moves back to that week's Monday: a Thursday (4) goes
            // back 3 days, and a Monday stays put.
            val minDate = firstDate.minusDays(firstDate.dayOfWeek.value - 1L)
            // Zero marks that no border has been seen yet, so the first border only opens the
            // first week and is not counted.
            var accStartDate = 0L
            // Yields week borders in 7-day steps from minDate toward maxDate; each pair of
            // neighbouring borders bounds one week.
            val weeksBorders = DateRangeIterator(minDate, maxDate, 7L)

            var completedWeeks = 0
            var currentStreakValue = 0
            var longestStreakValue = 0
            var breakAfter: Boolean
            for (i in weeksBorders) {
                // True when border i, the end of the week being checked, lies after today, so that
                // week is still in progress.
                breakAfter = LocalDate.now() < i
                if (accStartDate == 0L) {
                    accStartDate = i.toEpochDay()
                    continue
                }

                val accEndDate = i.toEpochDay()
                // Counts DRINK_FREE_DAY rows in the half-open range from accStartDate to
                // accEndDate, so each day falls into exactly one week; with a minimum of 2 and
                // free days on Tuesday and Friday, the week completes.
                val freeDays =
                    model.drinkDiaryStatuses.value
                        ?.filter { it.epochDay >= accStartDate && it.epochDay < accEndDate && it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY }
                        ?.size
                        ?: 0
                // The pledge is looked up by the week's starting epoch day; if none is found
                // there, the numberOfDays argument sets the minimum.
                val freeDaysMinimum =
                    model.pledgeRepository.findByDay(accStartDate)?.numberOfDays
                        ?: numberOfDays
                // A met week extends the current streak and raises the longest streak when it is
                // exceeded; an ended week that falls short resets the current streak to 0.
                if (freeDays >= freeDaysMinimum) {
                    completedWeeks++
                    currentStreakValue++
                    longestStreakValue = maxOf(longestStreakValue, currentStreakValue)
                } else if (!breakAfter) {
                    // A week that has not ended yet does not break the streak
                    currentStreakValue = 0
                }
                accStartDate = accEndDate
            }
            // These are set with value, so this function must run on the main thread.
            model.currentStreak.value = currentStreakValue
            model.longestStreak.value = longestStreakValue
            // Any failure in the analytics call, including a null count hitting !!, is only logged
            // with Timber; the streak values already set stay.
            try {
                model.analyticsRepository.logProgressUntilNow(
                    currentStreakValue,
                    longestStreakValue,
                    model.pledgeCount.value!!,
                    model.savingsCount.value!!,
                    model.cashSavingsCount.value!!
                )
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }
}
