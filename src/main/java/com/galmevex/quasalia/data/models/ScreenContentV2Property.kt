/*
 * Holds one key/value pair of nullable strings, mapped from JSON by Moshi and Java Serializable.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ScreenContentV2Property(
        @Json(name = "key")
        val key: String?,
        @Json(name = "value")
        val value: String?
) : Serializable
