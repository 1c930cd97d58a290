/*
 * Wraps a single required verdict under the tokenPayloadExternal key.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrityVerdictWrapper(
    val tokenPayloadExternal: IntegrityVerdict,
)
