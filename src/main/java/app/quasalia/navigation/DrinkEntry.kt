/*
 * Wraps a Drink and passes 4 and its iconId to LabeledValue, or an empty string when iconId is
 * null.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.data.models.Drink

data class DrinkEntry(
    val drink: Drink
) : LabeledValue(4, drink.iconId ?: "")
