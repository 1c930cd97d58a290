/*
 * Holds one discover section parsed from JSON by a Moshi-generated adapter; only title and
 * discover may be null, and the other keys are required.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverSection(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "position") val position: Int,
    @Json(name = "type") val type: String,
    @Json(name = "discover") val discover: Int?,
    @Json(name = "items") val items: List<DiscoverSectionItem>
)
