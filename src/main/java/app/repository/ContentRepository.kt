package app.repository

import api.CmsApi
import app.articles.OnboardScreenRepository
import com.galmevex.quasalia.data.AppDatabase

/**
 * Holds the network source and database used by the onboarding sync.
 */
class ContentRepository(
    internal val api: CmsApi,
    internal val db: AppDatabase
) {
    internal val onboardScreenDao = OnboardScreenRepository(db)

    /** The onboarding slides the sync stored. */
    suspend fun getOnboardingSlidesV2() = onboardScreenDao.getScreens()
}
