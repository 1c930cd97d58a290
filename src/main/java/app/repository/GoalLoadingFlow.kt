package app.repository

import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.FlowCollector
import repository.LegalRepository
import app.data.Resource
import app.data.ResourceStatus

class GoalLoadingFlow(
    val repository: LegalRepository,
) {
    /**
     * Fixed at false, so the LOADING emission with cached data never happens.
     */
    val emitCachedWhileLoading: Boolean = false

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Collectors always see a LOADING state with no data first.
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        // Check current data
        val currentData = repository.database.screenContentDao().getAll()

        if (emitCachedWhileLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, currentData, null))
        }

        val result = try {
            // Refresh data
            val freshData = repository.api.fetchAll()

            val contentDao = repository.database.screenContentDao()
            // A null fetch result writes an empty list.
            val botContent = app.tasks2.A0_2(contentDao, 10, freshData ?: emptyList())
            G0.g_2.b(contentDao.database as AppDatabase, botContent)

            Resource.success(repository.database.screenContentDao().getAll())
        } catch (e: Throwable) {
            q7.d_2.a.f(e)

            Resource.error(e, repository.database.screenContentDao().getAll())
        }
        collector.emit(result)
    }
}
