package app.legal

import api.CmsApi
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Legal

/** The legal pages (terms, privacy ...) as last synced from the CMS into the Legal table. */
class LegalRepository(val api: CmsApi, val database: AppDatabase) {
    /** The stored page of [pageType]; it is synced before any screen asks for it. */
    suspend fun getLegal(pageType: String): Legal =
        database.getLegalDao().getByType(pageType) ?: throw NoSuchElementException("No legal page $pageType")

    /**
     * Syncs the legal pages from the CMS, then returns the stored page of [pageType]. When the CMS
     * can't be reached the page synced last time is returned.
     */
    suspend fun fetchLegal(pageType: String): Legal {
        runCatching { api.fetchAll() }.getOrNull()?.let { database.getLegalDao().saveAll(it) }
        return getLegal(pageType)
    }
}
