/*
 * Pairs a DrinkCalculationResult with InfoContent and passes 6 and "cost" to LabeledValue.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.data.models.DrinkCalculationResult

data class Cost(
    val calculationResult: DrinkCalculationResult,
    val infoContent: InfoContent
) : LabeledValue(6, "cost")
