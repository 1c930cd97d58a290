/*
 * Emits a loading state, then refreshes legal records from the API into the legal DAO. It then
 * emits success or error, each carrying what the DAO holds after the attempt.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import app.legal.LegalRepository
import com.galmevex.quasalia.data.models.Legal
import app.data.Resource
import app.data.ResourceStatus
import timber.log.Timber

class GoalLoadingFlow(
    val repository: LegalRepository,
) {
    val emitCachedWhileLoading: Boolean = false

    suspend fun collect(collector: FlowCollector<Resource<List<Legal>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        // Check current data
        val currentData = repository.database.getLegalDao().getAll()

        if (emitCachedWhileLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, currentData, null))
        }

        val result = try {
            // Refresh data
            val freshData = repository.api.fetchAll()

            // A null response is saved as an empty list, so saveAll is still called.
            repository.database.getLegalDao().saveAll(freshData ?: emptyList())

            Resource.success(repository.database.getLegalDao().getAll())
        } catch (e: Throwable) {
            Timber.e(e)

            Resource.error(e, repository.database.getLegalDao().getAll())
        }
        collector.emit(result)
    }
}
