/*
 * Describes one media item decoded from JSON by Moshi, where each field is nullable, so an absent
 * or null key yields null.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * resourceId is the only var, so it can be reassigned after parsing; its JSON key is snake case,
 * unlike the others.
 */
@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "type") val type: String?,
    @Json(name = "tag") val tag: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "resource_id") var resourceId: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "description") val description: String?
)
