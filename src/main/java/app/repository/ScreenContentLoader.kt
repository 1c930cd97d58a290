package app.repository

import app.articles.ListInsertTask
import app.data.Resource
import app.data.ResourceStatus
import G0.g_2
import kotlinx.coroutines.flow.FlowCollector

class ScreenContentLoader(private val repository: ScreenContentRepository2) {

    private val emitIntermediate = false

    /**
     * Always emits LOADING first, then one success or error, each carrying the rows read back from
     * the database.
     */
    suspend operator fun FlowCollector<Resource<List<ScreenContent>>>.invoke() {
        emit(Resource(ResourceStatus.LOADING, null, null))
        val cachedContent = repository.db.getDrinkGroupDao().findAll()
        if (emitIntermediate) {
            emit(Resource(ResourceStatus.LOADING, cachedContent, null))
        }
        emit(
            try {
                val fetchedContent = repository.dispatcher.fetchRemote()
                if (cachedContent != null) {
                    repository.db.getDrinkGroupDao().let { dao ->
                        g_2.b(dao.database, ListInsertTask(dao, cachedContent, 1))
                    }
                }
                // A null remote result is stored as an empty list.
                repository.db.getDrinkGroupDao().let { dao ->
                    g_2.b(dao.database, ListInsertTask(dao, fetchedContent ?: emptyList(), 0))
                }
                Resource.success(repository.db.getDrinkGroupDao().findAll())
            } catch (t: Throwable) {
                q7.d_2.a.f(t)
                // On any failure, the stored rows still go out with the error.
                Resource.error(t, repository.db.getDrinkGroupDao().findAll())
            },
        )
    }
}
