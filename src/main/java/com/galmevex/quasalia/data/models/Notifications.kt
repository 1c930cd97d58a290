/*
 * Holds notification settings: a nullable time plus two switches that fall back to false when
 * absent from JSON.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "time") val time: String?,
    @Json(name = "reminders") val reminders: Boolean = false,
    @Json(name = "notifications") val notifications: Boolean = false,
)
