/*
 * Holds one string key and string value, mapped to a JSON object with the same names.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Property(
    @Json(name = "key") val key: String,
    @Json(name = "value") var value: String,
)
