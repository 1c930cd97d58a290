package app.repository

import api.CmsApi
import app.articles.DiscoverSectionDao
import com.galmevex.quasalia.data.AppDatabase

/**
 * The discover source: the api-and-database case of the merged DataAdapter (built as
 * DataAdapter(cmsService, appDatabase)), whose DAO case is app.articles.DataAdapter.
 */
class DiscoverRepository(
    val api: CmsApi,
    val db: AppDatabase
) {
    val sectionDao = DiscoverSectionDao(db)
}
