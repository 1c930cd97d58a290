/*
 * Holds one user's settings and tracking values; the JsonClass annotation asks Moshi to generate
 * an adapter that reads and writes it as JSON.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names set the JSON keys: deviceId is read from "id", and onbordingCompleted is matched
 * only under that exact spelling. A key missing from the JSON leaves its property at the default
 * shown, such as showThisWeekInfo true or acceptedDays empty. Only the nullable properties, such
 * as dailyStatus, accept a JSON null.
 */
@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "id")
    val deviceId: String = "",
    @Json(name = "userId")
    val userId: String = "",
    @Json(name = "gender")
    var gender: String? = null,
    @Json(name = "age")
    var age: Int? = null,
    @Json(name = "acceptedDays")
    var acceptedDays: List<Long> = emptyList(),
    @Json(name = "dailyStatus")
    var dailyStatus: List<DailyStatus>? = emptyList(),
    @Json(name = "remindersHour")
    var remindersHour: Int? = null,
    @Json(name = "remindersMinute")
    var remindersMinute: Int? = 0,
    @Json(name = "weeklyCalories")
    var weeklyCalories: Int? = null,
    @Json(name = "weeklyUnits")
    var weeklyUnits: Double? = null,
    @Json(name = "weeklyCosts")
    var weeklyCosts: Int? = null,
    @Json(name = "applicationStartTimestamp")
    var applicationStartTimestamp: Long = 0L,
    @Json(name = "remindersTurnOn")
    var remindersTurnOn: Boolean = false,
    @Json(name = "showThisWeekInfo")
    var showThisWeekInfo: Boolean = true,
    @Json(name = "onbordingCompleted")
    var onbordingCompleted: Boolean = false,
)
