/*
 * Groups YourDetails, Notifications, a YourWeek, a WeekDrinkDataValue, three string lists and an
 * app id, all nullable with no defaults, so any key absent from JSON becomes null.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldData(
    @Json(name = "yourDetails") val yourDetails: YourDetails?,
    @Json(name = "notifications") val notifications: Notifications?,
    @Json(name = "yourWeekOld") val yourWeekOld: YourWeek?,
    @Json(name = "pledgeDays") val pledgeDays: List<String>?,
    @Json(name = "weekDrinkData") val weekDrinkData: WeekDrinkDataValue?,
    @Json(name = "allPledgeDays") val allPledgeDays: List<String>?,
    @Json(name = "recordedDaysOff") val recordedDaysOff: List<String>?,
    @Json(name = "UserAppId") val userAppId: String?,
)
