/*
 * Emits a loading state and fetches screen contents from the CMS. It saves them through the
 * consumption DAO, then emits the reloaded table as success, or on any failure as error with
 * whatever the table holds by then.
 */
package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.ScreenContent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ScreenSyncCoroutine(private val repository: ScreenContentRepository) {

    private val emitLoading = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<ScreenContent>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))

        val cachedData = repository.db.getConsumptionDao().loadScreenContents()

        if (emitLoading) {
            collector.emit(Resource(ResourceStatus.LOADING, cachedData, null))
        }

        val result = try {

            val fetchedItems = repository.api.fetchScreenContents()

            val accessor = repository.db.getConsumptionDao()

            // A null response saves an empty list rather than failing, and nothing here deletes
            // stored rows first.
            val itemsToSave = fetchedItems ?: emptyList()

            accessor.saveAll(itemsToSave)

            Resource.success(repository.db.getConsumptionDao().loadScreenContents())

        } catch (e: Throwable) {
            Timber.e(e)
            Resource.error(e, repository.db.getConsumptionDao().loadScreenContents())
        }
        collector.emit(result)
    }
}
