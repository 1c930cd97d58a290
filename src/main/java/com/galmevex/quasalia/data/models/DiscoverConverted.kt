/*
 * Mirrors Discover's fields, adds the converted sections as items, and makes link mutable.
 */
package com.galmevex.quasalia.data.models

data class DiscoverConverted(
    val date: String,
    val id: Int,
    val slug: String,
    val title: String?,
    val description: String?,
    val imageResourceId: String?,
    val imageUrl: String?,
    val imageLabel: String?,
    val items: List<DiscoverSectionConverted>,
    var link: String?,
)
