/*
 * Pairs a period label with a value and an optional secondary value. getWeekCaloriesValue sums
 * calories over the drinks with Drink's formula, counting drinks without strength or quantity as
 * 0.
 */
package com.galmevex.quasalia.data.models

import kotlin.math.roundToInt

data class DrinkCalculationResult(val period: String, val value: Int, val subVal: Int = 0) {
    companion object {
        fun getWeekCaloriesValue(drinks: List<Drink>) =
            drinks.sumOf {
                if (it.quantity == null || it.strength == null) 0 else
                    it.strength!!.kcal.times(it.amount.toFloat() * it.quantity!!.value).roundToInt()
            }
    }
}
