/*
 * Holds one Discover entry as read from JSON. @JsonClass makes Moshi use the generated
 * DiscoverJsonAdapter, @Json maps the snake_case keys, and Serializable allows Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Discover(
    @Json(name = "date") val date: String,
    @Json(name = "id") val id: Int,
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "image_resource_id") val imageResourceId: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "image_label") val imageLabel: String?,
    @Json(name = "link") val link: String?,
) : Serializable
