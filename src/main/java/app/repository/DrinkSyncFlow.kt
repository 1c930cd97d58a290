package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.Discover
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Emits a loading state, replaces the stored list with the remote one and then
 * emits the stored list, or the error together with the stored list.
 */
class DrinkSyncFlow(
    private val dataSource: DiscoverRepository,
) {
    /**
     * Always false, so collectors only see the first LOADING state, the one without data.
     */
    private val showLoading: Boolean = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<Discover>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val database = dataSource.db
        val cached = database.getTaggedHolderDao().loadDiscoverItems()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, cached, null))

        // A failure in the fetch, the write or the re-read is logged and turned into an error
        // state.
        val sync = runCatching {
            // A null response becomes an empty list and is still written.
            val remote = dataSource.api.fetchRemoteDiscover().orEmpty()
            database.getTaggedHolderDao().saveAll(remote)
            // Read back after the write so the emitted list is what the store holds.
            database.getTaggedHolderDao().loadDiscoverItems()
        }.onFailure { Timber.e(it) }

        collector.emit(sync.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, database.getTaggedHolderDao().loadDiscoverItems()) }
        ))
    }
}
