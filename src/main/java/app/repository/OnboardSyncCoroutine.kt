/*
 * Emits a loading state, then replaces the stored onboarding screens with freshly fetched ones. It
 * then emits the reloaded list as success, or on any failure as error. The list read first decides
 * which rows get deleted, and each delete and each insert runs as its own Room write transaction.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.articles.OnboardScreenInsertCallable
import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.OnboardScreen
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class OnboardSyncCoroutine(private val repository: ContentRepository) {
    private val emitLoading = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<OnboardScreen>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val previous = repository.db.getOnboardScreenDao().getScreens()

        if (emitLoading) collector.emit(Resource(ResourceStatus.LOADING, previous, null))

        // fetchScreens runs before any delete, so a failed fetch leaves the cached rows untouched.
        val result = try {
            val fetchedScreens = repository.api.fetchScreens()

            // the callable's last argument selects the DAO operation: 1 deletes the cached screens, 0 inserts the fetched ones
            previous?.forEach {
                val dao = repository.db.getOnboardScreenDao()
                CoroutinesRoom.execute(dao.database as AppDatabase, true, OnboardScreenInsertCallable(dao, it, 1))
            }

            fetchedScreens?.forEach {
                val dao = repository.db.getOnboardScreenDao()
                CoroutinesRoom.execute(dao.database as AppDatabase, true, OnboardScreenInsertCallable(dao, it, 0))
            }

            Resource.success(repository.db.getOnboardScreenDao().getScreens())

        } catch (e: Throwable) {
            Timber.e(e)

            // The error result carries whatever rows remain, which can be a partly replaced set if
            // a write failed midway.
            Resource.error(e, repository.db.getOnboardScreenDao().getScreens())
        }
        collector.emit(result)
    }
}
