/*
 * Pairs a consumed-units figure with InfoContent and passes 7 and "guidelines" to LabeledValue.
 */
package app.quasalia.navigation

data class Guidelines(
    val unitsConsumed: Double,
    val infoContent: InfoContent
) : LabeledValue(7, "guidelines")
