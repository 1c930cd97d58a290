package app.repository

import api.CmsApi
import com.galmevex.quasalia.data.AppDatabase

/**
 * Holds the network source and database used by the onboarding sync.
 */
class ContentRepository(
    internal val api: CmsApi,
    internal val db: AppDatabase
) {
    /** The onboarding slides the sync stored. */
    suspend fun getOnboardingSlidesV2() = db.getOnboardScreenDao().getScreens()
}
