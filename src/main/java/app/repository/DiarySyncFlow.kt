package app.repository

import app.articles.BatchWriteCallable
import app.data.Resource
import app.data.ResourceStatus
import app.database.RoomExecutor
import app.logging.Logger
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one LOADING state, writes the remote diary into the store, then emits the stored entries,
 * or the error together with them.
 */
class DiarySyncFlow(
    private val repository: DrinkRepository,
) {
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<DrinkEntity>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val local = repository.database.getDrinkDao().getEntries()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, local, null))

        val result = runCatching {
            // A null diary is written as an empty list.
            val remote = repository.settings.fetchRemoteDiary().orEmpty()
            val dao = repository.database.getDrinkDao()
            RoomExecutor.execute(dao.database as AppDatabase, BatchWriteCallable(dao, remote, 0))
            repository.database.getDrinkDao().getEntries()
        }.onFailure(Logger::error)

        collector.emit(result.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, repository.database.getDrinkDao().getEntries()) }
        ))
    }
}
