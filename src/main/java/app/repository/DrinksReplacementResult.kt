package app.repository

/**
 * Holds the drinks removed and the drinks inserted by one replacement.
 */
data class DrinksReplacementResult(
    val removedDrinks: List<DrinkEntity>,
    val insertedDrinks: List<DrinkEntity>,
)
