package app.repository

import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus

class DailyStatusRepository(
    private val database: AppDatabase,
) {
    /**
     * Exceptions from the write are not caught and reach the caller.
     */
    suspend fun saveDailyStatus(status: DrinkDiaryDailyStatus) {
        database.getDataAdapterDao().save(status)
    }

    suspend fun getAll() = database.getDataAdapterDao().getAll()

    /** Whether a status is stored for the day. */
    suspend fun selectDailyStatus(epochDay: Long) = database.getDataAdapterDao().exists(epochDay)
}
