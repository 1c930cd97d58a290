/*
 * Recomputes the weekly summary and publishes it to the view model's LiveData. It loads the user
 * and every day's entries, merges equal drinks across days, and derives calories, spend, alcohol
 * units, a risk index and a population percentage from the merged list. Calories, units and the
 * weekly list are assigned directly in this call. Spend and the percentage are computed in
 * launched coroutines that post their results independently. Because LiveData.value is set
 * directly, the caller must be on the main thread.
 */
package app.summary

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkCalculationResult
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel
import com.galmevex.quasalia.views.RiskMeterView
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

suspend fun refreshSummary(summaryViewModel: SummaryViewModel, context: Context) {
    val userData = summaryViewModel.userDataRepository.loadUser()
    if (userData != null) {
        summaryViewModel.userDataLive.value = userData
    }
    
    val listOfWeeklySummaryEntries = summaryViewModel.yourWeekRepository.loadAll()
    // Merge equal drinks of all days, summing up their amounts
    val totalDrinkSummary: MutableMap<Drink, Int> = LinkedHashMap()
    for (day in listOfWeeklySummaryEntries) {
        for (drink in day.drinks) {
            drink.iconId?.let { drink.icon = summaryViewModel.iconsManager.loadIcon(context, it) }
            if (totalDrinkSummary.containsKey(drink)) {
                totalDrinkSummary[drink]?.let { totalDrinkSummary[drink] = drink.amount + it }
            } else {
                totalDrinkSummary[drink] = drink.amount
            }
        }
    }
    
    val weeklyConsumptionDrinkList: List<Drink> = ArrayList<Drink>(totalDrinkSummary.size).also { it ->
        totalDrinkSummary.entries.forEach { (drink, amount) ->
            drink.amount = amount
            it.add(drink)
        }
    }
    
    val weeklyCalories = DrinkCalculationResult.getWeekCaloriesValue(weeklyConsumptionDrinkList)
    // Example: 1000 weekly calories give 4287 per month and 51444 per year; dividing each by 226
    // and rounding gives 4, 19 and 228 as the third value.
    val monthlyCalories = (weeklyCalories * 4.287f).roundToInt()
    val yearlyCalories = (weeklyCalories * 51.444f).roundToInt()
    
    // results
    summaryViewModel.userDataLive.value?.weeklyCalories = weeklyCalories
    // The weekly calories just above are stored only if a user is present; these results are
    // posted either way.
    summaryViewModel.weeklyResultsLive.setValue(
        listOf(
            DrinkCalculationResult("Per week", weeklyCalories, (weeklyCalories / 226f).roundToInt()),
            DrinkCalculationResult("Per month", monthlyCalories, (monthlyCalories / 226f).roundToInt()),
            DrinkCalculationResult("Per year", yearlyCalories, (yearlyCalories / 226f).roundToInt())
        )
    )
    
    summaryViewModel.viewModelScope.launch {
        val drinkGroups = summaryViewModel.drinksRepository.loadAllEntries()
        var totalSpend = .0
        with(weeklyConsumptionDrinkList) {
            forEach { drink ->
                val group = drinkGroups.find { it.name == drink.groupName }
                val strengths = group?.strengths
                // Strength is looked up by id in the drink's group from the repository. It falls
                // back to the drink's own strength when the group, its strengths or a matching id
                // is missing.
                val strength = if (strengths != null) {
                    strengths.firstOrNull { it.id == drink.strength?.id } ?: drink.strength
                } else {
                    drink.strength
                }
                val quantity = drink.quantity
                // Example: quantity.value 500, amount 2 and strength.value 5 give 1000 × 5 × 0.001
                // = 5, then times unitCost. A drink missing quantity or strength adds nothing.
                totalSpend += if (quantity != null && strength != null) {
                    val sizeInLitres = quantity.value * drink.amount
                    val alcoholUnits = sizeInLitres * strength.value * 0.001
                    alcoholUnits * strength.unitCost
                } else {
                    .0
                }
            }
        }
        val weeklySpend = totalSpend.roundToInt()
        val weeklySpend_ = weeklySpend.toFloat()
        summaryViewModel.dailyResultsLive.setValue(
            listOf(
                DrinkCalculationResult("Per week", weeklySpend),
                DrinkCalculationResult("Per month", (weeklySpend_ * 4.287f).roundToInt()),
                DrinkCalculationResult("Per year", (weeklySpend_ * 51.444f).roundToInt())
            )
        )
    }
    
    // Units use each drink's own strength, not the group lookup above, and are rounded to a whole
    // number before being kept as a Double.
    val units = with(weeklyConsumptionDrinkList) {
        sumOf { drink ->
            val quantity = drink.quantity
            val strength = drink.strength
            if (quantity != null && strength != null) {
                drink.amount * quantity.value * strength.value * 0.001
            } else {
                .0
            }
        }
    }.roundToInt().toDouble()
    val userDataLive = summaryViewModel.userDataLive
    userDataLive.value?.weeklyUnits = units
    // Assigning the same object back notifies observers of the weeklyUnits change made in place.
    userDataLive.value = userDataLive.value
    val userGender = userDataLive.value?.gender ?: "male"
    summaryViewModel.profileLive.value = Pair(userGender, units.toInt())
    // The index selects a header and, when it is 2, triggers navigation. headers is checked only
    // for emptiness, so it must hold an entry at this index.
    val dayIndex = RiskMeterView.classifyBySexAndAge(userGender, units.toInt())
    summaryViewModel.selectedDayIndex = dayIndex
    if (summaryViewModel.headers.isNotEmpty()) {
        summaryViewModel.selectedWeekLive.value = summaryViewModel.headers[dayIndex]
    }
    if (dayIndex == 2) {
        summaryViewModel.navigate(ShowTitleBarAction(false))
    }
    
    val weeklyUnits = units.toFloat()
    
    summaryViewModel.launch {
        val data = summaryViewModel.userDataLive.value
        // With no user data, or without both gender and age, no percentage is posted and
        // contentLive keeps its earlier value.
        data ?: return@launch
        val gender = data.gender
        val age = data.age
        val units1 = weeklyUnits
        val contentResult =
            if (gender != null && age != null) summaryViewModel.consumptionRepository.db.getDatabaseModuleDao().getConsumption(
                gender,
                age
            ) else null
        if (contentResult != null) {
            val percentage = contentResult.getPercentage(units1)
            summaryViewModel.contentLive.value = percentage
        }
    }
    
    // The merged list, with summed amounts, is published last.
    summaryViewModel.weekSummaryLive.value = weeklyConsumptionDrinkList
}
