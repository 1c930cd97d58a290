/*
 * Holds the required recognition verdict plus three optional fields, which default to null when
 * the JSON omits them.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppIntegrity(
    val appRecognitionVerdict: String,
    val packageName: String? = null,
    val certificateSha256Digest: List<String>? = null,
    val versionCode: String? = null
)
