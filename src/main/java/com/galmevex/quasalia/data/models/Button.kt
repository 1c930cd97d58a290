/*
 * Button data with three nullable strings read from the JSON keys title, action and style.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Button(
    @Json(name = "title") val title: String?,
    @Json(name = "action") val action: String?,
    @Json(name = "style") val style: String?
)
