/*
 * Holds one strength option for a drink, with its calorie and cost figures, read through a
 * generated Moshi adapter. Equality and hashing use only name and value, and the text form shows
 * the value as a percentage.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DrinkStrength(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: Float,
    @Json(name = "kcal")
    val kcal: Float,
    @Json(name = "unit_cost")
    val unitCost: Float

) : Serializable {
    override fun toString(): String {
        // For example, name Lager and value 4.5 give "Lager 4.5%".
        return String.format("%s %s", name, getFormattedValue())
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != DrinkStrength::class.java) return false

        other as DrinkStrength

        // id, kcal and unitCost are ignored, so two strengths with the same name and value compare
        // equal.
        return name == other.name && value == other.value
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Prints one decimal, then a literal percent sign from %%. Formatting follows the default
     * locale, so the decimal separator may be a comma, as in "4,5%".
     */
    fun getFormattedValue(): String = String.format("%.1f%%", value)
}
