/*
 * Package name, nonce and timestamp are required, while requestHash defaults to null.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestDetails(
    val requestPackageName: String,
    val requestHash: String? = null,
    val nonce: String,
    val timestampMillis: Long,
)
