/*
 * Holds one article decoded by Moshi from JSON, with its content blocks in list order, its button
 * and category fields, and the ids of related articles. Serializable lets instances go through
 * Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The last four properties have Kotlin defaults, which apply when the JSON leaves those keys out;
 * the generated adapter requires every other property. The JSON key relatedArticles fills
 * relatedInfoPages.
 */
@JsonClass(generateAdapter = true)
data class ArticleV2(
    @Json(name = "id") val id: Long,
    @Json(name = "slug") val slug: String,
    @Json(name = "published") val published: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "type") val type: String,
    @Json(name = "destination") val destination: String,
    @Json(name = "content") val content: List<ArticleV2Content>,
    @Json(name = "category") val category: Int,
    @Json(name = "analyticsTag") val analyticsTag: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "buttonTitle") val buttonTitle: String,
    @Json(name = "buttonAnalyticsTag") val buttonAnalyticsTag: String,
    @Json(name = "buttonUrl") val buttonUrl: String,
    @Json(name = "buttonAccessibilityLabel") val buttonAccessibilityLabel: String,
    @Json(name = "categoryId") val categoryId: Int,
    @Json(name = "categoryLabel") val categoryLabel: String,
    @Json(name = "categoryPosition") val categoryPosition: Int,
    @Json(name = "relatedSectionTitle") val relatedSectionTitle: String? = "",
    @Json(name = "relatedSectionDescription") val relatedSectionDescription: String? = "",
    @Json(name = "relatedArticles") val relatedInfoPages: List<Long> = emptyList(),
    val categoryView: String = ""
): Serializable {
    /**
     * Each flag compares exact strings, so a type with any other value or casing leaves all three
     * false, and at most one flag is ever true.
     */
    val isContainer: Boolean get() = type == "container"
    val isContent: Boolean get() = type == "content"
    val isLink: Boolean get() = type == "link"
}
