/*
 * Emits a Loading resource, then reads the stored free days through the discover DAO. When none
 * are stored, it writes the default free days and reads the list again. It emits Success with that
 * list, or Error with the stored list if seeding or reloading throws.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.articles.FreeDayRepository
import app.articles.FreeDayWriteCallable
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay
import app.data.Resource
import app.data.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FreeDaySyncLambda(private val repository: FreeDayRepository) {
    private val emitLoadingState = false

    suspend operator fun invoke(collector: FlowCollector<Resource<List<FreeDay>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val localData = (repository.target as AppDatabase).getDiscoverDao().loadAll()
        if (emitLoadingState) {
            collector.emit(Resource(ResourceStatus.LOADING, localData, null))
        }
        // Any exception from seeding or from the reload is logged and turned into an Error
        // resource.
        val result = runCatching {
            val created = FreeDayRepository.defaultFreeDays()
            // Seed the default free days only when nothing is stored yet.
            if (localData.isNullOrEmpty()) {
                created.forEach {
                    val dao = (repository.target as AppDatabase).getDiscoverDao()
                    // Each default free day is written in its own transaction.
                    CoroutinesRoom.execute(dao.database as AppDatabase, true, FreeDayWriteCallable(dao, it, 0))
                }
            }
            val newData = (repository.target as AppDatabase).getDiscoverDao().loadAll()
            Resource.success(newData)
        }.getOrElse {
            Timber.e(it)
            // This fallback read runs outside runCatching, so if it throws, the exception reaches
            // the caller.
            Resource.error(it, (repository.target as AppDatabase).getDiscoverDao().loadAll())
        }
        collector.emit(result)
    }
}
