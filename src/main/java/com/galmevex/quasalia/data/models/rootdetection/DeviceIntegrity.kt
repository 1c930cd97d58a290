/*
 * Holds a list of device verdicts, which is empty when the JSON omits it.
 */
package com.galmevex.quasalia.data.models.rootdetection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIntegrity(
    val deviceRecognitionVerdict: List<String> = emptyList()
)
