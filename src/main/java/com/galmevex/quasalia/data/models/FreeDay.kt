package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A weekday by its English name ("Monday" .. "Sunday"), checked when the user pledged it drink-free.
 */
@JsonClass(generateAdapter = true)
data class FreeDay(
    @Json(name = "day")
    val day: String,
    @Json(name = "isChecked")
    var isChecked: Boolean = false
) : Serializable
