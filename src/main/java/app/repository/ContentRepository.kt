package app.repository

import com.galmevex.quasalia.data.AppDatabase

/**
 * Holds the network source and database used by the onboarding sync.
 */
class ContentRepository(
    internal val api: CoroutineDispatchers,
    internal val db: AppDatabase
)
