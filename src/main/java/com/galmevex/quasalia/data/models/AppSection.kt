/*
 * Holds the display text, image and button data for one section read from JSON by Moshi. Every
 * field may be null, and the button action and style default to an empty string when their keys
 * are absent.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSection (
    @Json(name = "title")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "image_id")
    val imageId: String?,

    @Json(name = "image_url")
    val imageUrl: String?,

    @Json(name = "button_title")
    val buttonTitle: String?,

    @Json(name = "button_action")
    val buttonAction: String? = "",

    @Json(name = "button_style")
    val buttonStyle: String? = ""
)
