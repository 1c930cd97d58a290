@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.builders.DailyStatusList
import app.dashboard.thisweek.DiaryDayItem
import app.quasalia.navigation.Calories
import app.quasalia.navigation.Cost
import app.quasalia.navigation.DrinkAmount
import app.quasalia.navigation.DrinkEntry2
import app.quasalia.navigation.DrinkFreeDays
import app.quasalia.navigation.Guidelines
import app.quasalia.navigation.Headline
import app.quasalia.navigation.InfoContent
import app.quasalia.navigation.MonthCalendar
import app.quasalia.navigation.RefFunction
import app.quasalia.navigation.WeekCalendar
import app.imageutil.ImageBindingAdapters
import app.ranges.RangeIterable
import app.sets.StatusSets
import app.ui.tasks.ScreenContentUtils
import app.di.registry.ListBuilderUtil
import com.galmevex.quasalia.data.models.DiaryDailyStatus
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkCalculationResult
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewViewModel
import `j$`.time.DayOfWeek
import `j$`.time.LocalDate
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ProgressOverviewLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    private val variant: Int
    private val body: Function<*>
    private var label: Int = 0
    private var continuation: FlowCollector<Any?>? = null
    private var value: Any? = null

    constructor(function2: Function<*>, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.body = function2
    }

    constructor(completion: Continuation<Any?>?, function2: RefFunction) : super(3, completion) {
        this.variant = 1
        this.body = function2
    }

    // Runs a fresh copy bound to the collector and the upstream value.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, data: Any?, completion: Any?): Any? {
        val lambdaCompletion = completion as Continuation<Any?>
        val lambda = when (variant) {
            0 -> ProgressOverviewLambda(body, lambdaCompletion, 0)
            1 -> ProgressOverviewLambda(lambdaCompletion, body as RefFunction)
            else -> ProgressOverviewLambda(body, lambdaCompletion, 2)
        }
        lambda.continuation = collector as FlowCollector<Any?>
        lambda.value = if (variant == 0) data else data as Array<Any?>
        return lambda.invokeSuspend(Result.success(Unit))
    }

    // Label 0 computes the value, label 1 resumes after the computation suspended, label 2 after the emit.
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val collector: FlowCollector<Any?>
                val produced: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = continuation!!
                        label = 1
                        produced = (body as (Any?, Continuation<Any?>) -> Any?)(value, this)
                        if (produced === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = continuation!!
                        produced = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                continuation = null
                label = 2
                val emitted = suspend { collector.emit(produced) }
                    .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (emitted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            1 -> {
                val collector: FlowCollector<Any?>
                val produced: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = continuation!!
                        val args = value as Array<Any?>
                        val userData = args[0] as UserData
                        val dbStatuses = args[1] as List<DrinkDiaryDailyStatus>
                        val consumedDrinks = args[2] as List<Drink>
                        val plannedDrinks = args[3] as List<Drink>
                        val flen = args[4] as ScreenContentV2
                        label = 1

                        val fn = body as RefFunction
                        val viewModel = fn.receiver as ProgressOverviewViewModel
                        val statuses = DailyStatusList()
                        statuses.addAll(dbStatuses)
                        val acceptedDrinkDays = userData.acceptedDays.map { epochDay ->
                            DrinkDiaryDailyStatus(epochDay, DiaryDailyStatus.DRINK_FREE_DAY)
                        }
                        statuses.addAll(acceptedDrinkDays)
                        val completeStatuses = StatusSets.withDefaults(statuses)

                        val today = LocalDate.now()
                        val emptySet = emptySet<String>()
                        val sharedPreferences = viewModel.sharedPreferences
                        val set = sharedPreferences.getStringSet("show_congratulations", emptySet) ?: emptySet
                        val justFinishedToday = set.contains(today.toString())
                        val handle = viewModel.savedStateHandle
                        val showCongrats = handle.b("show_congratulations")
                        val value = viewModel.navArgs
                        if (showCongrats == null &&
                            android.support.v4.media.session.a_2.k(viewModel.dateRangeFor(value.overviewType), today) &&
                            !justFinishedToday
                        ) {
                            val epochDay = today.toEpochDay()
                            val first = completeStatuses.firstOrNull { it.epochDay == epochDay }
                            handle.c(first?.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY, "show_congratulations")
                            val finishedSet = sharedPreferences.getStringSet("show_congratulations", emptySet)
                                ?.toMutableSet() ?: emptySet.toMutableSet()
                            finishedSet.add(today.toString())
                            sharedPreferences.edit().putStringSet("show_congratulations", finishedSet).apply()
                        }

                        val items = ListBuilderUtil.createListBuilder<Any>()
                        when (value.overviewType) {
                            OverviewType.Month -> {
                                val titleCalendar = flen.title ?: ""
                                val relativeDate = value.relativeDate
                                val yearMonth = ImageBindingAdapters.toYearMonth(relativeDate)
                                val monthCalendar = MonthCalendar(titleCalendar, completeStatuses, yearMonth)
                                items.add(monthCalendar)
                            }
                            OverviewType.Week -> {
                                val title = flen.title ?: ""
                                val week = viewModel.dateRangeFor(value.overviewType)
                                val dayentryList = RangeIterable(1, week).mapIndexed { _, weekDay ->
                                    val diaryType = ListBuilderUtil.findStatus(completeStatuses, weekDay)
                                        ?: DiaryDailyStatus.NOT_ENTERED
                                    DiaryDayItem(weekDay, false, diaryType)
                                }
                                items.add(WeekCalendar(title, dayentryList))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                        val dfdDescription = flen.description ?: ""
                        val week = viewModel.dateRangeFor(value.overviewType)
                        var drinkFreeDays = 0
                        if (completeStatuses.isNotEmpty()) {
                            for (status in completeStatuses) {
                                val localDate = LocalDate.ofEpochDay(status.epochDay)
                                if (android.support.v4.media.session.a_2.k(week, localDate) &&
                                    status.dayStatus == DiaryDailyStatus.DRINK_FREE_DAY &&
                                    ++drinkFreeDays < 0
                                ) {
                                    throw ArithmeticException("Count overflow has happened.")
                                }
                            }
                        }
                        val diotype = value.overviewType
                        val drinkFreeDaysItem = DrinkFreeDays(dfdDescription, drinkFreeDays, diotype)
                        items.add(drinkFreeDaysItem)

                        if (consumedDrinks.isNotEmpty()) {
                            val drinkAmountTitle = ScreenContentUtils.text(flen, "summary_label", "")
                            val now = LocalDate.now()
                            val daySinceSunday = now.minusDays(now.dayOfWeek.ordinal.toLong())
                            val chartIndex = if (daySinceSunday.compareTo(value.relativeDate) > 0)
                                DayOfWeek.SUNDAY.ordinal else LocalDate.now().dayOfWeek.ordinal
                            items.add(DrinkAmount(drinkAmountTitle, chartIndex, value.overviewType))
                        }

                        for (drink in consumedDrinks) {
                            items.add(DrinkEntry2(drink))
                        }

                        val moneySectionTitle = ScreenContentUtils.text(flen, "money_section_label", "")
                        val moneySubSectionTitle = ScreenContentUtils.text(flen, "money_subsection_label", "")
                        val headline = Headline(moneySectionTitle, moneySubSectionTitle)
                        items.add(headline)

                        var cost = 0.0
                        for (drink in consumedDrinks) {
                            val strength = drink.strength
                            val measure = drink.quantity?.value
                            cost += if (measure == null || strength == null) {
                                0.0
                            } else {
                                val amount = drink.amount
                                val units = strength.value * (measure * amount) * 0.001 * strength.unitCost
                                units
                            }
                        }

                        val wholeCost = ImageBindingAdapters.roundToInt(cost)
                        val costText: DrinkCalculationResult = when (value.overviewType) {
                            OverviewType.Month -> {
                                val monthCost = wholeCost
                                DrinkCalculationResult("Per month", monthCost)
                            }
                            OverviewType.Week -> {
                                DrinkCalculationResult("Per week", wholeCost)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val costTitle = ScreenContentUtils.text(flen, "money_info_title", "")
                        val costDescription = ScreenContentUtils.text(flen, "money_info_description", "")
                        val moneyInfo = InfoContent(costTitle, costDescription)
                        val cost2 = Cost(costText, moneyInfo)
                        items.add(cost2)

                        val unitsSectionTitle = ScreenContentUtils.text(flen, "units_section_label", "")
                        val unitsSubSectionTitle = ScreenContentUtils.text(flen, "units_subsection_label", "")
                        val separator = unitsSubSectionTitle.replace("#value", "14")
                        val headline2 = Headline(unitsSectionTitle, separator)
                        items.add(headline2)

                        var units = 0.0
                        for (drink in plannedDrinks) {
                            val alcoholAmount = drink.calculateTotalUnits()
                            units += alcoholAmount
                        }

                        val guidelinesTitle = ScreenContentUtils.text(flen, "units_info_title", "")
                        val guidelinesDescription = ScreenContentUtils.text(flen, "units_info_description", "")
                        val guidelinesInfoContent = InfoContent(guidelinesTitle, guidelinesDescription)
                        val guidelines = Guidelines(units.toDouble(), guidelinesInfoContent)
                        items.add(guidelines)

                        val calorieSectionTitle = ScreenContentUtils.text(flen, "calories_section_label", "")
                        val calorieSubsectionTitle = ScreenContentUtils.text(flen, "calories_subsection_label", "")
                        val calorieHeadline = Headline(calorieSectionTitle, calorieSubsectionTitle)
                        items.add(calorieHeadline)

                        val totalDrinkCalories = DrinkCalculationResult.getWeekCaloriesValue(consumedDrinks)
                        val caloriesSummary = when (value.overviewType) {
                            OverviewType.Month -> {
                                val monthlyCalories = totalDrinkCalories
                                ImageBindingAdapters.roundFloatToInt(monthlyCalories / 226.0f).let { beers ->
                                    DrinkCalculationResult("Per month", monthlyCalories, beers)
                                }
                            }
                            OverviewType.Week -> {
                                ImageBindingAdapters.roundFloatToInt(totalDrinkCalories / 226.0f).let { beers ->
                                    DrinkCalculationResult("Per week", totalDrinkCalories, beers)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                        val caloriesTitle = ScreenContentUtils.text(flen, "calories_info_title", "")
                        val caloriesDescription = ScreenContentUtils.text(flen, "calories_info_description", "")
                        val caloriesMeaning = InfoContent(caloriesTitle, caloriesDescription)
                        val caloriesPairedModel = Calories(caloriesSummary, caloriesMeaning)
                        items.add(caloriesPairedModel)

                        produced = ListBuilderUtil.finish(items)
                        if (produced === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = continuation!!
                        produced = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                continuation = null
                label = 2
                val emitted = suspend { collector.emit(produced) }
                    .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (emitted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            else -> {
                val collector: FlowCollector<Any?>
                val produced: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = continuation!!
                        val args = value as Array<Any?>
                        val value = args[0]
                        val value2 = args[1]
                        label = 1
                        produced = (body as (Any?, Any?, Continuation<Any?>) -> Any?)(value, value2, this)
                        if (produced === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = continuation!!
                        produced = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                continuation = null
                label = 2
                val emitted = suspend { collector.emit(produced) }
                    .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (emitted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
        }
    }
}
