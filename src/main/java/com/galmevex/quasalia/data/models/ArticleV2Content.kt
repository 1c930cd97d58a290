/*
 * Models one typed text block of an article; its body also serves as the ArticleText body
 * property.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.article.ArticleText
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ArticleV2Content(
    @Json(name = "type") val type: String,
    @Json(name = "body") override val body: String
): ArticleText, Serializable
