/*
 * Pairs a mutable timestamp with a day count, which Moshi maps to JSON keys of the same names.
 */
package com.galmevex.quasalia.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PledgeHistory(
    @Json(name = "timestamp") var timestamp: Long,
    @Json(name = "numberOfDays") val numberOfDays: Int,
)
