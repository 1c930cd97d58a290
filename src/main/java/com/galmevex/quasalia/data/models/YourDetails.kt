/*
 * Holds optional user details, each mapped to a JSON key of the same name. Any field may be null
 * or missing, and units is the only numeric field.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourDetails(
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "age")
        val age: String?,
        @Json(name = "motivations")
        val motivations: List<String>?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "units")
        val units: Int?
)
