/*
 * Syncs articles, or notifications when the repository's kind is 1, from the API into the local
 * database and reports each stage to a flow collector as Resource values. collect emits LOADING,
 * reads the stored rows, fetches the remote list, writes both lists back through the DAO picked by
 * kind, then emits success with a fresh database read. A throwable from the fetch or the saves
 * becomes an error Resource that still carries the rows read from the database afterwards.
 */
package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.Notification
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import timber.log.Timber

class ArticleLoadFlow(private val repository: ArticleRepository) {
    /** As the start's prefetch builds it, with the continuation of the coroutine it came from (unused). */
    constructor(repository: ArticleRepository, continuation: Continuation<*>?) : this(repository)

    private val skipLoading = false

    /**
     * LOADING goes out before any database work, and a failure in the first read escapes collect
     * because that read sits outside the try.
     */
    suspend fun collect(collector: FlowCollector<Resource<List<Any>>>){
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        // local
        val localData = loadCache()
        if (skipLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, localData, null))
        }

        val newData = try {
            // remote
            val remoteData = loadRemote()
            Timber.i("loaded articles")
            Timber.d(remoteData.toString())

            // save
            if (localData != null) {
                // The stored rows are written back before the remote rows, so the remote write
                // comes last. A null remote result is saved as an
                // empty list.
                saveCache(remoteData ?: emptyList(), localData)
            } else {
                saveCache(remoteData ?: emptyList())
            }

            // Success carries a fresh read rather than remoteData itself, so it holds the rows as
            // stored.
            Resource.success(getCache())
        } catch (ex: Throwable) {
            Timber.i("article loading error")
            Timber.d(ex.toString())
            Timber.e(ex)
            Resource.error(ex, getCache())
        }
        collector.emit(newData)
    }

    /**
     * kind 1 selects notifications and any other value selects articles; saveCache and loadRemote
     * branch on kind the same way.
     */
    private suspend fun getCache(): List<Any> =
        if (repository.kind == 1) repository.db.getNotificationDao().getNotifications()
        else repository.db.getDiaryDao().getAllArticles()

    private suspend fun saveCache(data: List<Any>, localData: List<Any>) {
        saveCache(localData)
        saveCache(data)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun saveCache(data: List<Any>) =
        if (repository.kind == 1) repository.db.getNotificationDao().saveAll(data as List<Notification>)
        else repository.db.getDiaryDao().upsert(data as List<ArticleV2>)

    private suspend fun loadCache(): List<Any>? = getCache()

    private suspend fun loadRemote(): List<Any>? =
        if (repository.kind == 1) repository.apiService.fetchNotifications() else repository.apiService.fetchArticles()
}
