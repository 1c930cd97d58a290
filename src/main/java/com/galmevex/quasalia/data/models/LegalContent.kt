/*
 * Holds one typed text block of a legal page, decoded from JSON by Moshi.
 */
package com.galmevex.quasalia.data.models

import app.article.ArticleText
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Since body overrides the ArticleText property, each block can be used wherever ArticleText is
 * expected.
 */
@JsonClass(generateAdapter = true)
data class LegalContent(
    @Json(name = "type") val type: String,
    @Json(name = "body") override val body: String
):Serializable, ArticleText
