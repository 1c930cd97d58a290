/*
 * Holds one serving size of a drink, read from JSON through the Moshi adapter generated for it.
 * Equality depends only on name and value, so entries whose id or price_per_unit differ still
 * compare equal.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DrinkQuantity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: Float,
    @Json(name = "price_per_unit")
    val pricePerUnit: Float
) : Serializable {
    override fun toString(): String {
        // For example, name Pint and value 568.4 give "Pint 568ml", because %.0f rounds away the
        // fraction.
        return String.format("%s %.0fml", name, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != DrinkQuantity::class.java) return false

        other as DrinkQuantity

        return name == other.name && value == other.value
    }

    /**
     * Combines the same two fields that equals compares, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
