package app.repository

import app.articles.OnboardScreenInsertCallable
import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.OnboardScreen
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardSyncCoroutine(private val repository: ContentRepository) {
    private val emitLoading = false

    /**
     * Emits LOADING with no data first, then exactly one SUCCESS or ERROR, each built from a fresh
     * database read after the sync attempt.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<List<OnboardScreen>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val previous = repository.db.getNotificationDao().getScreens()

        if (emitLoading) collector.emit(Resource(ResourceStatus.LOADING, previous, null))

        val result = try {
            val fetchedScreens = repository.api.fetchScreens()

            // the callable's last argument selects the DAO operation: 1 for cached screens, 0 for fetched ones
            previous?.forEach {
                val dao = repository.db.getNotificationDao()
                G0.g_2.b(dao.database, OnboardScreenInsertCallable(dao, it, 1))
            }

            // A null fetch result inserts nothing and is still reported as success.
            fetchedScreens?.forEach {
                val dao = repository.db.getNotificationDao()
                G0.g_2.b(dao.database, OnboardScreenInsertCallable(dao, it, 0))
            }

            Resource.success(repository.db.getNotificationDao().getScreens())

        } catch (e: Throwable) {
            Logger.error(e)

            // The error still carries the current database rows, so cached screens stay available.
            Resource.error(e, repository.db.getNotificationDao().getScreens())
        }
        collector.emit(result)
    }
}
