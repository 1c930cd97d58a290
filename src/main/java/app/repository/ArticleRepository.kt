package app.repository

import api.CmsApi
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ArticleV2

/**
 * kind 1 is the notifications repository that the minifier merged into this class (built as
 * ArticleRepository(api, db, 1)); ArticleLoadFlow syncs notifications for it, articles otherwise.
 */
class ArticleRepository(
    val apiService: CmsApi,
    val db: AppDatabase,
    val kind: Int = 0
) {
    suspend fun getArticleBySlug(slug: String): ArticleV2? {
        return db.getDiaryDao().getArticleBySlug(slug)
    }

    /**
     * Returns rows in the order of ids, e.g. ids [7, 3] gives article 7 then article 3.
     */
    suspend fun getArticlesByIds(ids: List<Long>) =
        db.getDiaryDao().getAllArticlesById(ids).sortedBy { ids.indexOf(it.id) }
}
