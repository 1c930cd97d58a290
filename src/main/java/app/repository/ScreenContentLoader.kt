/*
 * Streams the screen content list to the flow collector it extends, as a loading resource and then
 * either a success or an error resource. It first reads the stored rows and fetches from the CMS
 * API. It then writes the earlier rows and the fetched ones through ListInsertTask in write
 * transactions, and finally reports what the database holds after these writes.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.articles.ListInsertTask
import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContentV2 as ScreenContent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import timber.log.Timber

class ScreenContentLoader(private val repository: ScreenContentRepository2) {
    /** As the start's prefetch builds it, with the continuation of the coroutine it came from (unused). */
    constructor(repository: ScreenContentRepository2, continuation: Continuation<*>?) : this(repository)

    /**
     * Fixed at false, so the stored rows are never emitted before the fetch ends.
     */
    private val emitIntermediate = false

    suspend operator fun FlowCollector<Resource<List<ScreenContent>>>.invoke() {
        emit(Resource(ResourceStatus.LOADING, null, null))
        val cachedContent = repository.db.getScreenContentDao().findAll()
        if (emitIntermediate) {
            emit(Resource(ResourceStatus.LOADING, cachedContent, null))
        }
        emit(
            try {
                // A failure here or in the writes below is handled by the catch.
                val fetchedContent = repository.dispatcher.fetchRemote()
                if (cachedContent != null) {
                    repository.db.getScreenContentDao().let { dao ->
                        CoroutinesRoom.execute(dao.database as AppDatabase, true, ListInsertTask(dao, cachedContent, 1))
                    }
                }
                repository.db.getScreenContentDao().let { dao ->
                    CoroutinesRoom.execute(dao.database as AppDatabase, true, ListInsertTask(dao, fetchedContent ?: emptyList<ScreenContent>(), 0))
                }
                Resource.success(repository.db.getScreenContentDao().findAll())
            } catch (t: Throwable) {
                Timber.e(t)
                // A failure still carries the database rows, read again after the step that
                // failed.
                Resource.error(t, repository.db.getScreenContentDao().findAll())
            },
        )
    }
}
