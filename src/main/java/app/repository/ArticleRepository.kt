package app.repository

import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Article

class ArticleRepository(
    val apiService: ApiDispatcher,
    val db: AppDatabase
) {
    suspend fun getArticleBySlug(slug: String): Article? {
        return db.getDiaryDao().getArticleBySlug(slug)
    }

    /**
     * Returns rows in the order of ids, e.g. ids [7, 3] gives article 7 then article 3.
     */
    suspend fun getArticlesByIds(ids: List<Long>) =
        db.getDiaryDao().getAllArticlesById(ids).sortedBy { ids.indexOf(it.id) }
}
