/*
 * Builds the progress overview's items for a week or a month as extensions of
 * ProgressOverviewViewModel. appSummary turns diary entries into Drink values;
 * createCalendarViewItems merges diary statuses with accepted days, counts drink free days in the
 * range and adds the money, units and calories sections; checkForAlerts flags a congratulation at
 * most once per day. They read navArgs, the range from dateRangeFor, savedStateHandle and
 * sharedPreferences.
 */
package com.galmevex.quasalia.ui.modules.progressoverview

import app.dashboard.thisweek.DiaryDayItem
import app.quasalia.navigation.Calories
import app.quasalia.navigation.Cost
import app.quasalia.navigation.DrinkAmount
import app.quasalia.navigation.DrinkFreeDays
import app.quasalia.navigation.Guidelines
import app.quasalia.navigation.Headline
import app.quasalia.navigation.InfoContent
import app.quasalia.navigation.LabeledValue
import app.quasalia.navigation.MonthCalendar
import app.quasalia.navigation.WeekCalendar
import app.repository.DrinkRepository
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkCalculationResult
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.UserData
import content.getStringOrDefault
import dates.DateRangeIterator
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.roundToInt
import app.quasalia.navigation.DrinkEntry as DrinkEntryItem

/**
 * The overview's drinks: those of the shown week or month, and those of this week, each a Drink of
 * its group.
 */
class AppSummary(val drinks: List<Drink>, val weekDrinks: List<Drink>)

suspend fun ProgressOverviewViewModel.appSummary(
    drinkEntries: List<DrinkEntry>,
    userData: UserData,
    drinkEntriesWeek: List<DrinkEntry>,
    screenContent: ScreenContentV2,
): AppSummary {
    /**
     * The groups are loaded once, and both entry lists are converted with them, each entry with
     * its own amount.
     */
    val groups = drinksRepository.loadAllEntries()
    return AppSummary(
        drinkEntries.map { DrinkRepository.toDrink(groups, it, it.amount) },
        drinkEntriesWeek.map { DrinkRepository.toDrink(groups, it, it.amount) },
    )
}

/**
 * The summary label on top: "#value" becomes the last day counted, today's weekday for the
 * current week, Sunday for a past one.
 */
@Suppress("FunctionName")
fun ProgressOverviewViewModel.SummaryInformation(
    appSummary: AppSummary,
    selectedDate: LocalDate?,
    typicalWeek: List<Drink>,
    screenContent: ScreenContentV2,
): LabeledValue {
    val now = LocalDate.now()
    // DayOfWeek ordinals start at MONDAY = 0, so this is the Monday of the current week: on a
    // Thursday (ordinal 3), now minus 3 days.
    val startOfWeek = now.minusDays(now.dayOfWeek.ordinal.toLong())
    val relativeDate = selectedDate ?: navArgs.relativeDate
    // A date before this Monday picks the last column, SUNDAY.ordinal = 6. Otherwise today's
    // ordinal is used, for example 2 on a Wednesday.
    val chartIndex = if (startOfWeek > relativeDate) DayOfWeek.SUNDAY.ordinal else now.dayOfWeek.ordinal
    return DrinkAmount(screenContent.getStringOrDefault("summary_label", ""), chartIndex, navArgs.overviewType)
}

/**
 * The calendar of the week or month, its drink free days, then the drinks, money, units and
 * calories sections. Accepted days count as drink free days where the diary holds no status.
 */
fun ProgressOverviewViewModel.createCalendarViewItems(
    userData: UserData,
    dailyStatuses: List<DrinkDiaryDailyStatus>,
    dailyStats: List<Any>,
    appSummary: AppSummary,
    screenContent: ScreenContentV2,
): List<LabeledValue> {
    val overviewType = navArgs.overviewType
    // Diary statuses come first and distinctBy keeps the first entry per day, so a day with a
    // diary status keeps that status even if it is also an accepted day.
    val statuses = (dailyStatuses + userData.acceptedDays.map { DrinkDiaryDailyStatus(it, DiaryDailyStatus.DRINK_FREE_DAY) })
        .distinctBy { it.epochDay }
    val range = dateRangeFor(overviewType)
    val items = mutableListOf<LabeledValue>()
    val title = screenContent.title ?: ""
    when (overviewType) {
        OverviewType.Month -> items.add(MonthCalendar(title, statuses, YearMonth.from(navArgs.relativeDate)))
        // The week view gets one DiaryDayItem per day the iterator yields, stepping one day at a
        // time. Each day takes its merged status, or NOT_ENTERED when it has none.
        OverviewType.Week -> items.add(WeekCalendar(title, DateRangeIterator(range.first, range.second, 1L).asSequence().map { day ->
            val status = statuses.firstOrNull { it.epochDay == day.toEpochDay() }?.dayStatus ?: DiaryDailyStatus.NOT_ENTERED
            DiaryDayItem(day, false, status)
        }.toList()))
    }
    // The range is tested inclusively at both ends. Because statuses hold one entry per day, each
    // day is counted at most once.
    val drinkFreeDays = statuses.count {
        LocalDate.ofEpochDay(it.epochDay) in range.first..range.second && it.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY
    }
    items.add(DrinkFreeDays(screenContent.description ?: "", drinkFreeDays, overviewType))
    appSummary.drinks.forEach { items.add(DrinkEntryItem(it)) }

    fun text(key: String) = screenContent.getStringOrDefault(key, "")
    items.add(Headline(text("money_section_label"), text("money_subsection_label")))
    // Drinks without a quantity or a strength add 0. For example, value 5, measure 500, amount 2
    // and unitCost 1.2 give 5 × 1000 × 0.001 × 1.2 = 6.0. The sum is rounded once, at the end.
    val cost = appSummary.drinks.sumOf { drink ->
        val strength = drink.strength
        val measure = drink.quantity?.value
        if (measure == null || strength == null) 0.0 else strength.value * (measure * drink.amount) * 0.001 * strength.unitCost
    }.roundToInt()
    val costResult = when (overviewType) {
        OverviewType.Month -> DrinkCalculationResult("Per month", cost)
        OverviewType.Week -> DrinkCalculationResult("Per week", cost)
    }
    items.add(Cost(costResult, InfoContent(text("money_info_title"), text("money_info_description"))))

    // The placeholder is filled with the literal 14, not with a computed value.
    items.add(Headline(text("units_section_label"), text("units_subsection_label").replace("#value", "14")))
    // Units come from weekDrinks rather than drinks, so the month view also shows the current
    // week's total.
    val units = appSummary.weekDrinks.sumOf { it.calculateTotalUnits().toDouble() }
    items.add(Guidelines(units, InfoContent(text("units_info_title"), text("units_info_description"))))

    items.add(Headline(text("calories_section_label"), text("calories_subsection_label")))
    val calories = DrinkCalculationResult.getWeekCaloriesValue(appSummary.drinks)
    // Both branches compute the same numbers and differ only in the label. The third value is
    // calories / 226 rounded, for example 1130 gives 5.
    val caloriesResult = when (overviewType) {
        OverviewType.Month -> calories.let {
            DrinkCalculationResult("Per month", it, (it / 226.0f).roundToInt())
        }
        OverviewType.Week -> DrinkCalculationResult("Per week", calories, (calories / 226.0f).roundToInt())
    }
    items.add(Calories(caloriesResult, InfoContent(text("calories_info_title"), text("calories_info_description"))))
    return items
}

/**
 * Once a day, while today lies in the shown range, sets show_congratulations: true when today is
 * a drink free day. The day is kept in the preferences so that it isn't asked again.
 */
fun ProgressOverviewViewModel.checkForAlerts(
    itemsList: List<LabeledValue>,
    drinkData: List<DrinkDiaryDailyStatus>,
    dailyStats: List<Any>,
    appSummary: AppSummary,
    dailySummary: Any?,
    screenContent: ScreenContentV2,
): List<LabeledValue> {
    val today = LocalDate.now()
    // LocalDate.toString gives ISO dates, so the set holds strings like the one added below.
    val shownDays = sharedPreferences.getStringSet("show_congratulations", emptySet()) ?: emptySet()
    val range = dateRangeFor(navArgs.overviewType)
    // A flag is set only when this saved state has no decision yet, today lies in the range and
    // today is not already recorded in the preferences.
    if (savedStateHandle.get<Boolean>("show_congratulations") == null &&
        today in range.first..range.second && !shownDays.contains(today.toString())
    ) {
        val todayStatus = drinkData.firstOrNull { it.epochDay == today.toEpochDay() }?.dayStatus
        // A missing status gives false. drinkData is used as passed, without the accepted days
        // that createCalendarViewItems merges in.
        savedStateHandle["show_congratulations"] = todayStatus == DiaryDailyStatus.DRINK_FREE_DAY
        // Today is recorded even when the result is false. shownDays + today builds a new set
        // instead of changing the one the preferences returned.
        sharedPreferences.edit().putStringSet("show_congratulations", shownDays + today.toString()).apply()
    }
    return itemsList
}
