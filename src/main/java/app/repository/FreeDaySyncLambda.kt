package app.repository

import app.articles.FreeDayWriteCallable
import app.articles.SharedHelper
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay
import app.data.Resource
import app.data.ResourceStatus
import kotlinx.coroutines.flow.FlowCollector

class FreeDaySyncLambda(private val repository: SharedHelper) {
    private val emitLoadingState = false

    suspend operator fun invoke(collector: FlowCollector<Resource>) {
        // A LOADING state without data always comes before the result.
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val localData = (repository.target as AppDatabase).discoverDao.getFreeDays()
        if (emitLoadingState) {
            collector.emit(Resource(ResourceStatus.LOADING, localData, null))
        }
        // Any failure while seeding or reloading becomes an error Resource that still carries a
        // fresh read of the stored free days.
        val result = runCatching {
            val created = SharedHelper.defaultFreeDays()
            // Seed the default free days only when nothing is stored yet.
            if (localData.isNullOrEmpty()) {
                created.forEach {
                    val dao = (repository.target as AppDatabase).discoverDao
                    G0.g_2.b(dao.database, FreeDayWriteCallable(dao, it, 0))
                }
            }
            // Reloaded so the emitted list includes any defaults just seeded.
            val newData = (repository.target as AppDatabase).discoverDao.getFreeDays()
            Resource.success(newData)
        }.getOrElse {
            q7.d_2.a.f(it)
            Resource.error(it, (repository.target as AppDatabase).discoverDao.getFreeDays())
        }
        collector.emit(result)
    }
}
