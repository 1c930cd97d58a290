package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.DiscoverSection
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class StatsSyncFlow(
    private val dataSource: DiscoverRepository,
) {
    /**
     * This is fixed at false, so the LOADING state that carries the cached sections is never
     * emitted.
     */
    private val showLoading: Boolean = false

    /**
     * Emits LOADING with no data, then stores the remote stats through the section DAO. It then
     * emits the stored sections read back as success, or the error together with the stored
     * sections.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<DiscoverSection>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val database = dataSource.sectionDao
        val cached = database.queryDiscoverSection()
        if (showLoading) collector.emit(Resource(ResourceStatus.LOADING, cached, null))

        val sync = runCatching {
            // A null remote result becomes an empty list, so saveAll still runs.
            val remote = dataSource.api.fetchRemoteStats().orEmpty()
            database.saveAll(remote)
            database.queryDiscoverSection()
        }.onFailure { Timber.e(it) }

        // On failure the store is read again, so the error carries whatever the store holds at
        // that moment.
        collector.emit(sync.fold(
            onSuccess = { Resource.success(it) },
            onFailure = { Resource.error(it, database.queryDiscoverSection()) }
        ))
    }
}
