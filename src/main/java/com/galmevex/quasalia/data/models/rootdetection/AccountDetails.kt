/*
 * Holds one required string verdict that AccountDetailsJsonAdapter reads from JSON and writes
 * back.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDetails(
    val appLicensingVerdict: String
)
