package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.Article
import kotlinx.coroutines.flow.FlowCollector

class ArticleLoadFlow(private val repository: ArticleRepository) {
    private val skipLoading = false

    /**
     * Emits LOADING with no data first. It ends with one success or error value, and both carry
     * the articles re-read from the database after the save step.
     */
    suspend fun collect(collector: FlowCollector<Resource<List<Article>>>){
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        // local
        val localData = loadCache()
        if (skipLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, localData, null))
        }

        val newData = try {
            // remote
            val remoteData = loadRemote()
            Logger.info("loaded articles")
            Logger.debug(remoteData.toString())

            // save
            if (localData != null) {
                // The stored rows are written back with true before the remote rows are written
                // with false, so the remote write comes last. A null remote result is saved as an
                // empty list.
                saveCache(remoteData ?: emptyList(), localData)
            } else {
                saveCache(remoteData ?: emptyList())
            }

            Resource.success(getCache())
        } catch (ex: Throwable) {
            Logger.info("article loading error")
            Logger.debug(ex.toString())
            Logger.error(ex)
            // On failure the collector still receives whatever the cache holds alongside the
            // error.
            Resource.error(ex, getCache())
        }
        collector.emit(newData)
    }

    private suspend fun getCache() = repository.db.getDiaryDao().getAllArticles()

    private suspend fun saveCache(data: List<Article>, localData: List<Article>) {
        repository.db.getDiaryDao().run {
            upsert(localData, true)
            upsert(data, false)
        }
    }

    private suspend fun saveCache(data: List<Article>) = repository.db.getDiaryDao().upsert(data, false)

    private suspend fun loadCache(): List<Article>? = repository.db.getDiaryDao().getAllArticles()

    private suspend fun loadRemote(): List<Article>? = repository.apiService.fetchArticles()
}
