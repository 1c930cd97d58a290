/*
 * Mirrors the section's fields but carries converted items instead of raw JSON items.
 */
package com.galmevex.quasalia.data.models

data class DiscoverSectionConverted(
    val id: Int,
    val title: String?,
    val position: Int,
    val type: String,
    val discover: Int?,
    val items: List<DiscoverSectionItemConverted>
)
