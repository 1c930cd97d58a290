package app.repository

import app.api.ApiService
import app.articles.DataAdapter
import app.data.Resource
import app.data.ResourceStatus
import app.database.RoomExecutor
import app.logging.Logger
import app.tasks2.DatabaseQueryTask
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading state, replaces the stored list with the remote one and then
 * emits the stored list, or the error together with the stored list.
 */
class DrinkSyncFlow(
    private val dataSource: DataAdapter,
) {
    /**
     * Always false, so collectors only see the first LOADING state, the one without data.
     */
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<DrinkEntity>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val database = dataSource.first as AppDatabase
        val cached = database.getDiscoverDao().getDiscoverList()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, cached, null))

        // A failure in the fetch, the write or the re-read is logged and turned into an error
        // state.
        val sync = runCatching {
            // A null response becomes an empty list and is still written.
            val remote = (dataSource.second as ApiService).fetchRemoteDiscover().orEmpty()
            val dao = database.getDiscoverDao()
            RoomExecutor.execute(
                dao.context as AppDatabase,
                DatabaseQueryTask(dao, 3, remote),
            )
            // Read back after the write so the emitted list is what the store holds.
            database.getDiscoverDao().getDiscoverList()
        }.onFailure(Logger::error)

        collector.emit(sync.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, database.getDiscoverDao().getDiscoverList()) }
        ))
    }
}
