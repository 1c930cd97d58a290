/*
 * Holds a notification decoded from JSON by Moshi, with a freeDays list carried alongside it.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Here version is a String, unlike the Int version in Legal.
 */
@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id") val id: Int,
    @Json(name = "slug") val slug: String,
    @Json(name = "version") val version: String,
    @Json(name = "notification") val notification: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "url") val url: String?
) : Serializable {
    /**
     * As a body property, freeDays is left out of equals, hashCode, copy and toString, and stays
     * empty until assigned.
     */
    var freeDays: List<FreeDay> = emptyList()
}
