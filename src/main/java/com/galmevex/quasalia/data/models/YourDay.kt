/*
 * Models one named day of drinks and derives its figures from the mutable drinks list: the total
 * amount, calories, a text listing and, given the drink groups, a rounded cost. Each derived value
 * is recomputed on every access.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class YourDay(
    val id: Int,
    val name: String,
    var selected: Boolean = false,
    var drinks: List<Drink> = listOf(),
) : Serializable {

    val count: Int
        get() = drinks.sumOf { it.amount }

    val daysInfoString: String
        get() {
            // Each drink adds its toString() and a newline; with no drinks the fold yields "",
            // which becomes "No alcohol\n".
            return drinks.fold("") { acc, drink -> "$acc$drink\n" }
                .ifEmpty { "No alcohol\n" }
        }

    val fullDaysInfoString: String
        get() = name + ":\n" + daysInfoString

    val totalCalories: Int
        get() = drinks.sumOf { it.calculateCalories() }.toInt()

    /**
     * For example, quantity 500, amount 2, strength value 5 and unit cost 0.5 give 500 × 2 × 5 ×
     * 0.001 × 0.5 = 2.5. roundToInt rounds ties upward, so 2.5 becomes 3.
     */
    fun getTotalCost(drinkGroups: List<DrinkGroup>): Int {
        val fullCost = drinks.sumOf { drink ->
            val group = drinkGroups.firstOrNull { it.name == drink.groupName }
            // Prefer the group's strength with the same id as the drink's own strength
            val strength = if (group?.strengths == null) {
                drink.strength
            } else {
                val strengthId = drink.strength?.id
                // If the group has strengths but none has the drink's strength id, the drink's own
                // strength is used.
                group.strengths?.firstOrNull { it.id == strengthId } ?: drink.strength
            }
            val quantity = drink.quantity?.value
            val volume = strength?.value
            val unitCostValue = strength?.unitCost
            // A drink lacking a quantity or a strength value adds 0.0.
            if (quantity != null && volume != null) {
                quantity * drink.amount * volume * 0.001 * unitCostValue!!
            } else {
                0.0
            }
        }
        return fullCost.roundToInt()
    }
}
