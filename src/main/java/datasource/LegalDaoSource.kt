package datasource

import app.data.repository.ArticleLoader
import com.galmevex.quasalia.data.AppDatabase

/** Goals read from an earlier release's database (SingletonFactory id 21). */
class LegalDaoSource(val database: AppDatabase) : ArticleLoader {
    override suspend fun loadArticles(): Any? = database.getUserDataDao().getGoals()
}
