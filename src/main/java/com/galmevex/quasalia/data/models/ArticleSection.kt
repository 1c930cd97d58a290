/*
 * Holds one article section: a required title and a required description.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleSection(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String
)
