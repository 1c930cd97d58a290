/*
 * Sends the integrity token to the server and accepts it only when the returned verdict lists
 * basic or device integrity and its nonce equals the one sent.
 */
package app.repository

import com.galmevex.quasalia.data.models.rootdetection.ValidateTokenRequest

internal class TokenValidationCoroutine(
    private val checker: IntegrityChecker,
    private val token: String,
    private val nonce: String
) {
    suspend operator fun invoke(): Boolean {
        val verdictWrapper = checker.api.validateToken(ValidateTokenRequest(token))

        val tokenPayload = verdictWrapper.tokenPayloadExternal

        // One matching label is enough, and an empty verdict list fails.
        val hasTrustedEnvironment = tokenPayload.deviceIntegrity.deviceRecognitionVerdict
            .intersect(listOf("MEETS_BASIC_INTEGRITY", "MEETS_DEVICE_INTEGRITY")).isNotEmpty()

        if (!hasTrustedEnvironment || tokenPayload.requestDetails.nonce != nonce) return false

        return true
    }
}
