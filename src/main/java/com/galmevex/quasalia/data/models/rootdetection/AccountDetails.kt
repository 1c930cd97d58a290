package com.galmevex.quasalia.data.models.rootdetection

import moshi.JsonClass

/**
 * Parsed by AccountDetailsJsonAdapter; appLicensingVerdict must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class AccountDetails(
    val appLicensingVerdict: String
)
