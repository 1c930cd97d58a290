/*
 * Models one drink in the diary and derives its calories, cost and alcohol units from strength and
 * quantity, scaled by amount. equals and hashCode compare only groupName, type, strength and
 * quantity, so entries that differ only in amount or iconId are equal. icon is transient and is
 * left out of Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.JsonClass
import android.graphics.drawable.Drawable
import java.io.Serializable
import java.util.Locale
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
data class Drink(
        var groupName: String? = null,
        var type: DrinkSubtype? = null,
        var iconId: String? = null,
        var amount: Int = 1,
        var strength: DrinkStrength? = null,
        var quantity: DrinkQuantity? = null
) : Serializable {

    @Transient var icon: Drawable? = null

    /**
     * The result is kcal × amount × quantity value, rounded, or 0 when strength or quantity is
     * unset. For example, kcal 2 with amount 2 and a quantity of 250 gives 1000.
     */
    fun calculateCalories(): Int {
        return if (quantity == null || strength == null) 0 else strength!!.kcal
                .times(amount.toFloat() * quantity!!.value)
                .roundToInt()
    }

    /**
     * The units are multiplied by unitCost and rounded. For example, a value of 5 with amount 2
     * and a quantity of 500 gives 5 × 1000 × 0.001 = 5 units, and a unitCost of 3 gives 15.
     */
    fun calculateCost(): Int {
        return if (quantity == null || strength == null) 0 else strength!!.value
                .times(amount.toFloat() * quantity!!.value).times(0.001)
                .times(strength!!.unitCost).roundToInt()
    }

    fun calculateTotalUnits(): Float {
        return if (quantity == null || strength == null) 0f else strength!!.value
                .times(amount.toFloat() * quantity!!.value).times(0.001f)
    }

    /**
     * amount is not compared.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other == null || javaClass != other.javaClass -> return false
        }
        other as Drink

        when {
            groupName != other.groupName -> return false
            type != other.type -> return false
            strength != other.strength -> return false
            quantity != other.quantity -> return false
        }
        return true
    }

    override fun hashCode(): Int {

        var result = groupName?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (strength?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    /**
     * When amount > 1, the quantity name is pluralised: "glass" becomes "glasses" and "pint"
     * becomes "pints". A null name prints as "null".
     */
    fun toDrinkDiaryString(): String {
        var qty: String? = quantity?.name?.lowercase()
        if (qty != null && amount > 1) {
            qty = if (qty.endsWith("s")) "$qty" + "es" else "${qty}s"
        }

        return String.format(Locale.ENGLISH, "%d %s of %s", amount, qty, type?.name?.lowercase())
    }

    override fun toString(): String {
        var qty: String? = quantity?.name?.lowercase()
        if (qty != null && amount > 1) {
            qty = if (qty.endsWith("s")) "$qty" + "es" else "${qty}s"
        }

        // This uses the default locale, so the decimal separator in the strength depends on the
        // device, as in "2 pints of 4.5% lager".
        return String.format("%d %s of %.1f%% %s", amount, qty, strength?.value, type?.name?.lowercase())
    }

}
