/*
 * Drink group read from JSON. The keys subtype, strength and quantity fill the list properties
 * types, strengths and quantities. icon is transient, so it is not read from JSON and must be set
 * afterwards.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.graphics.drawable.Drawable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DrinkGroup(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "icon_id") val iconId: String,
        @Json(name = "subtype") val types: List<DrinkSubtype>,
        @Json(name = "strength") val strengths: List<DrinkStrength>,
        @Json(name = "quantity") val quantities: List<DrinkQuantity>
) : Serializable {
    @Transient var icon: Drawable? = null
}
