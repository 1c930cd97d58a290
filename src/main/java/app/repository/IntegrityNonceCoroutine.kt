/*
 * Requests a Play Integrity token bound to a fresh random nonce and waits for it. It then has
 * TokenValidationCoroutine check the token on the IO dispatcher, passing along the same nonce so
 * the server verdict can be matched to this request.
 */
package app.repository

import android.util.Base64
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

internal class IntegrityNonceCoroutine(private val checker: IntegrityChecker) {
    suspend operator fun invoke(): Any {
        // 32 random bytes encode to 44 URL-safe characters on a single line, including one padding
        // sign.
        val nonce = Base64.encodeToString(
            ByteArray(32).also { SecureRandom().nextBytes(it) },
            Base64.URL_SAFE or Base64.NO_WRAP
        ) // Base64 encode

        val cloudProjectNumber = 848821498732L

        val requestResult = IntegrityTokenRequest.builder()
            .setNonce(nonce)
            .setCloudProjectNumber(cloudProjectNumber)
            .build()

        val innerResult = checker.integrityManager.requestIntegrityToken(requestResult)

        val finalResult = innerResult.await()

        return withContext(Dispatchers.IO) {
            TokenValidationCoroutine(checker, finalResult.token(), nonce)()
        }
    }
}
