/*
 * Describes one screen's text, button settings, optional media and optional key–value properties,
 * read from JSON. Lookup helpers return the first match by key or tag.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenContent (
    @Json(name = "slug") val slug: String,
    @Json(name = "header") val header: String,
    @Json(name = "title") var title: String,
    @Json(name = "description") var description: String,
    @Json(name = "button_title") var buttonTitle: String,
    @Json(name = "button_action") val buttonAction: String,
    @Json(name = "button_style") val buttonStyle: String,
    @Json(name = "media") var media: List<Media>?,
    @Json(name = "properties") var properties: List<Property>? = null,
) {
    /**
     * The shown adapter never reads or writes this field, so it is null after parsing until set.
     */
    @Transient
    var image: String? = null

    /**
     * Returns an empty string when properties is null or holds no entry with this key; with
     * duplicate keys the first wins.
     */
    fun getPropValue(key: String): String {
        return properties?.firstOrNull { it.key == key }?.value ?: ""
    }

    fun getMedia(tag: String): Media? {
        return media?.find { it.tag == tag }
    }
}
