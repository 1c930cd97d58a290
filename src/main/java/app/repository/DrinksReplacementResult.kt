/*
 * Drinks removed and inserted by a replacement, each paired with a string.
 */
package app.repository

import com.galmevex.quasalia.data.models.Drink

data class DrinksReplacementResult(
    val removedDrinks: List<Pair<String, Drink>>,
    val insertedDrinks: List<Pair<String, Drink>>,
)
