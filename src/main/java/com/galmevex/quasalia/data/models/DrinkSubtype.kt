/*
 * Data class that Moshi maps to and from JSON by a generated adapter, holding a numeric id and a
 * name, and also java.io.Serializable.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DrinkSubtype(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
) : Serializable
