package app.legal

import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Legal

/** The legal pages (terms, privacy ...) as last synced from the CMS into the Legal table. */
class LegalRepository(val database: AppDatabase) {
    /** The stored page of [pageType]; it is synced before any screen asks for it. */
    suspend fun getLegal(pageType: String): Legal =
        database.getLegalDao().getByType(pageType) ?: throw NoSuchElementException("No legal page $pageType")
}
