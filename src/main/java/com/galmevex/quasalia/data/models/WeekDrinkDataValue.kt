/*
 * Holds one set of weekly drink figures, where every field is nullable and each JSON key equals
 * its property name.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeekDrinkDataValue(
    @Json(name = "units")
    val units: Float?,

    @Json(name = "cost")
    val cost: Float?,

    @Json(name = "calories")
    val calories: Float?,

    @Json(name = "days")
    val days: Int?
)
