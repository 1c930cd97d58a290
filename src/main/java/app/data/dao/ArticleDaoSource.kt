/*
 * Supplies the article loader's result by fetching goals from the database's user-data DAO.
 */
package app.data.dao

import app.data.repository.ArticleLoader
import com.galmevex.quasalia.data.AppDatabase

class ArticleDaoSource(val database: AppDatabase) : ArticleLoader {
    override suspend fun loadArticles(): Any? {
        return database.getUserDataDao().getGoals()
    }
}
