/*
 * Item with Long ids plus title, description and image fields; isOldCarousel and slug take their
 * defaults when omitted.
 */
package com.galmevex.quasalia.data.models

data class DiscoverSectionItemConverted(
    val id: Long,
    val position: Int,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val buttonStyle: String?,
    val buttonLabel: String?,
    val articleId: Long,
    val isOldCarousel: Boolean = false,
    val slug: String = ""
)
