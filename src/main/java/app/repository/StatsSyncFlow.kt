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
 * Same sequence as the drink list but for stats sections: one LOADING state, then the stored
 * sections after the remote write, or the error with the stored sections.
 */
class StatsSyncFlow(
    private val dataSource: DataAdapter,
) {
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<DiarySectionEntity>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val database = dataSource.first as AppDatabase
        val cached = database.getStatsDao().queryDiscoverSection()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, cached, null))

        val sync = runCatching {
            // A null response is written as an empty list.
            val remote = (dataSource.second as ApiService).fetchRemoteStats().orEmpty()
            val dao = database.getStatsDao()
            RoomExecutor.execute(
                dao.context as AppDatabase,
                DatabaseQueryTask(dao, 5, remote),
            )
            database.getStatsDao().queryDiscoverSection()
        }.onFailure(Logger::error)

        collector.emit(sync.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, database.getStatsDao().queryDiscoverSection()) }
        ))
    }
}
