/*
 * Holds one media entry as five nullable strings, which Moshi maps from JSON keys of the same
 * names, and can also go through Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ScreenContentV2Media(
        @Json(name = "type")
        val type: String?,
        @Json(name = "tag")
        val tag: String?,
        @Json(name = "label")
        val label: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "resourceId")
        val resourceId: String?
) : Serializable
