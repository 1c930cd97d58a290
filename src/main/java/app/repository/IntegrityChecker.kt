package app.repository

import com.google.android.play.core.integrity.IntegrityManager

/**
 * Bundles the validation API and Play Integrity manager used by the nonce check.
 */
class IntegrityChecker(
    internal val api: CoroutineDispatchers,
    internal val integrityManager: IntegrityManager
)
