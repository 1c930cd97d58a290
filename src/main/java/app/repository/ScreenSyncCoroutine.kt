package app.repository

import app.data.Resource
import app.data.ResourceStatus
import app.tasks2.DatabaseQueryTask
import com.galmevex.quasalia.data.models.OnboardScreen
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenSyncCoroutine(private val repository: ScreenContentRepository) {

    private val emitLoading = false

    /**
     * Emits LOADING with no data first, then one SUCCESS or ERROR, each built from a fresh
     * database read.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<OnboardScreen>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        val cachedData = repository.db.getConsumptionDao().getAll()

        if (emitLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, cachedData, null))
        }

        val result = try {

            val fetchedItems = repository.api.fetchScreenContents()

            val accessor = repository.db.getConsumptionDao()

            // A null fetch becomes an empty list instead of raising an error.
            val itemsToSave = fetchedItems ?: emptyList()

            // the task's second argument selects its operation
            G0.g_2.b(accessor.database, DatabaseQueryTask(accessor, 14, itemsToSave))

            Resource.success(repository.db.getConsumptionDao().getAll())

        } catch (e: Throwable) {
            Logger.error(e)
            // Any failure, including the fetch, still returns the current rows so cached content
            // remains usable.
            Resource.error(e, repository.db.getConsumptionDao().getAll())
        }
        collector.emit(result)
    }
}
