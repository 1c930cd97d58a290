/*
 * Holds one required string verdict that EnvironmentDetailsJsonAdapter reads from JSON and writes
 * back.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvironmentDetails(
    val playProtectVerdict: String
)
