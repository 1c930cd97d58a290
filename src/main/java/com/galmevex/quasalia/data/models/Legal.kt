/*
 * Holds a legal page decoded from JSON by Moshi, with its body kept as an ordered list of
 * LegalContent blocks.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Java serialization of a Legal also writes content, which works because LegalContent is itself
 * Serializable.
 */
@JsonClass(generateAdapter = true)
data class Legal(
    @Json(name = "id") val id: Int,
    @Json(name = "pageType") val pageType: String,
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: List<LegalContent>,
    @Json(name = "shouldAccept") val shouldAccept: Boolean,
    @Json(name = "version") val version: Int
):Serializable
