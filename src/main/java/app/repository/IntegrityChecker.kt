package app.repository

import api.CmsApi
import com.google.android.play.core.integrity.IntegrityManager

/**
 * Bundles the validation API and Play Integrity manager used by the nonce check.
 */
class IntegrityChecker(
    internal val api: CmsApi,
    internal val integrityManager: IntegrityManager
) {
    /** Asks Play Integrity for a token on a fresh nonce and has the server check its verdict. */
    suspend fun validate(): Boolean = IntegrityNonceCoroutine(this)() as Boolean
}
