/*
 * Holds one verdict, in which request details and device integrity are required while the app,
 * account and environment sections default to null.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrityVerdict(
    val requestDetails: RequestDetails,
    val appIntegrity: AppIntegrity? = null,
    val deviceIntegrity: DeviceIntegrity,
    val accountDetails: AccountDetails? = null,
    val environmentDetails: EnvironmentDetails? = null,
)
