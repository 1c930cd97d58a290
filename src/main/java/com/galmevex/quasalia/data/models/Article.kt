/*
 * Holds one article: required id, header, slug, type, short description and section list, plus
 * optional image, background colour and button fields. Each @Json name gives the JSON key, and
 * Serializable lets an instance go through Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Article(
    @Json(name = "id") val id: Int,
    @Json(name = "header") val header: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "type") val type: String,
    @Json(name = "short_description") val description: String,
    @Json(name = "image_id") val imageId: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "image_label") val imageLabel: String?,
    @Json(name = "items") val items: List<ArticleSection>,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "button_title") val buttonTitle: String?,
    @Json(name = "button_style") val buttonStyle: String?,
    @Json(name = "button_action") val buttonAction: String?,
    @Json(name = "button_action_android") val buttonActionAndroid: String?,
) : Serializable
