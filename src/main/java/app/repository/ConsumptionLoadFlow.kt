/*
 * Syncs consumption records from the API into the local database and reports each stage to a flow
 * collector as Resource values. collect emits LOADING, reads the stored rows, fetches the remote
 * rows, saves both through the DAO and emits success or an error, each carrying the rows reread
 * from the database.
 */
package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.Consumption
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConsumptionLoadFlow(private val repository: ConsumptionRepository) {
    private val skipLoading = false

    suspend fun collect(collector: FlowCollector<Resource<List<Consumption>>>){
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        // local
        val localData = loadCache()
        if (skipLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, localData, null))
        }

        val newData = try {
            // remote
            val remoteData = loadRemote()

            // save
            if (localData != null) {
                saveCache(remoteData, localData)
            } else {
                saveCache(remoteData)
            }

            Resource.success(getCache())
        } catch (ex: Throwable) {
            Timber.e(ex)
            // The error value comes from a second database read, and if that read throws too, the
            // throwable escapes collect.
            Resource.error(ex, getCache())
        }
        collector.emit(newData)
    }

    private suspend fun getCache() = repository.db.getDatabaseModuleDao().getAllConsumptions()

    /**
     * The stored rows are saved again one by one, and only then are the remote rows saved.
     */
    private suspend fun saveCache(data: List<Consumption>?, localData: List<Consumption>) {
        repository.db.getDatabaseModuleDao().run {
            localData.forEach { save(it) }
            data?.forEach { save(it) }
        }
    }

    /**
     * The safe call skips a null list, so a null remote response saves nothing and collect still
     * reports success with the rows already stored.
     */
    private suspend fun saveCache(data: List<Consumption>?) = repository.db.getDatabaseModuleDao().run {
        data?.forEach { save(it) }
    }

    private suspend fun loadCache(): List<Consumption>? = repository.db.getDatabaseModuleDao().getAllConsumptions()

    private suspend fun loadRemote(): List<Consumption>? = repository.apiService.fetchConsumptions()
}
