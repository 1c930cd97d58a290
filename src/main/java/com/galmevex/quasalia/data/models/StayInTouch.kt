/*
 * Carries stay-in-touch form fields under capitalized JSON names for Moshi. Strings default to
 * empty and the day count to zero when keys are omitted, and the var fields can be changed after
 * construction.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StayInTouch(
    @Json(name = "ProductToken")
    var productToken: String? = "",
    @Json(name = "Firstname")
    val firstname: String? = "",
    @Json(name = "Lastname")
    val lastname: String? = "",
    @Json(name = "Email")
    val email: String? = "",
    @Json(name = "PostCode")
    val postCode: String? = "",
    @Json(name = "PHEOptIn")
    var PHEOptIn: String? = "",
    @Json(name = "Gender")
    val gender: String? = "",
    @Json(name = "DaysSinceDownload")
    var daysSinceDownload: Int = 0,
    @Json(name = "UserAppId")
    var userAppId: String? = "",
    @Json(name = "OnlineSignUp")
    var onlineSignUp: String? = "",
)
