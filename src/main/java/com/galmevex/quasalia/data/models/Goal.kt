package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A goal offered in onboarding (from the CMS) or typed by the user (isCustom); mode tells the
 * goals list how to show it and is not stored or sent.
 */
@JsonClass(generateAdapter = true)
data class Goal(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "isChecked") var isChecked: Boolean = false,
    @Json(name = "isCustom") val isCustom: Boolean = false,
) : Serializable {
    @Transient var mode: GoalType = GoalType.GOAL
}
