/*
 * Pairs a DrinkCalculationResult with InfoContent and passes 8 and "calories" to LabeledValue.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.data.models.DrinkCalculationResult

data class Calories(
    val calculationResult: DrinkCalculationResult,
    val infoContent: InfoContent
) : LabeledValue(8, "calories")
