package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.DrinkGroup
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits one LOADING state, writes the remote drink groups into the store, then emits the stored entries,
 * or the error together with them.
 */
class DiarySyncFlow(
    private val repository: DrinkRepository,
) {
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<DrinkGroup>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val local = repository.db.getDrinkDao().getDrinkGroups()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, local, null))

        val result = runCatching {
            // A null list is written as an empty list.
            val remote = repository.settings.fetchRemoteDiary().orEmpty()
            repository.db.getDrinkGroupDao().saveAll(remote)
            repository.db.getDrinkDao().getDrinkGroups()
        }.onFailure { Timber.e(it) }

        collector.emit(result.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, repository.db.getDrinkDao().getDrinkGroups()) }
        ))
    }
}
