/*
 * Holds one section item read from JSON; the article and discover_section keys map to articleId
 * and discoverSection, and only the two button fields may be null.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverSectionItem(
    @Json(name = "id") val id: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "button_style") val buttonStyle: String?,
    @Json(name = "button_label") val buttonLabel: String?,
    @Json(name = "article") val articleId: Int,
    @Json(name = "discover_section") val discoverSection: Int
)
