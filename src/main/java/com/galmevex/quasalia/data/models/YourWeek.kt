/*
 * Holds one list of YourWeekValue entries for each weekday. Each list is keyed by the capitalized
 * day name in JSON, and all seven lists are required and non-null.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourWeek(
        @Json(name = "Monday")
        val monday: List<YourWeekValue>,
        @Json(name = "Tuesday")
        val tuesday: List<YourWeekValue>,
        @Json(name = "Wednesday")
        val wednesday: List<YourWeekValue>,
        @Json(name = "Thursday")
        val thursday: List<YourWeekValue>,
        @Json(name = "Friday")
        val friday: List<YourWeekValue>,
        @Json(name = "Saturday")
        val saturday: List<YourWeekValue>,
        @Json(name = "Sunday")
        val sunday: List<YourWeekValue>
)
