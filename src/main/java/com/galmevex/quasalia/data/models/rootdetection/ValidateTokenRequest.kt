/*
 * Request body that carries one integrity token string, serialized to JSON with Moshi.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateTokenRequest(
    val integrityToken: String
)
