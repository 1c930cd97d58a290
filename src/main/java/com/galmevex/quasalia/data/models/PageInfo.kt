/*
 * Holds display text, an image reference and two buttons' titles and styles; every field defaults
 * to null, and only the styles can be reassigned.
 */
package com.galmevex.quasalia.data.models

data class PageInfo(
    val title: String? = null,
    val description: String? = null,
    val imageid: String? = null,
    val imageurl: String? = null,
    val buttonFirstTitle: String? = null,
    var buttonFirstStyle: String? = null,
    val buttonSecondTitle: String? = null,
    var buttonSecondStyle: String? = null,
)
