/*
 * Describes one app release for a device: its version, title, release notes and link, all required
 * non-null strings. It is Serializable, so it can be written with Java serialization.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AppVersions (
    @Json(name = "device")
    val device: String,

    @Json(name = "version")
    val version: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "release_notes")
    val release_notes: String,

    @Json(name = "link")
    val link: String
):Serializable
