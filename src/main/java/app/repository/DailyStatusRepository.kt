package app.repository

import app.database.RoomExecutor
import app.tasks2.DatabaseQueryTask
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus

class DailyStatusRepository(
    private val database: AppDatabase,
) {
    /**
     * Exceptions from the write are not caught and reach the caller.
     */
    suspend fun saveDailyStatus(status: DrinkDiaryDailyStatus) {
        val dao = database.getLegalDao()
        RoomExecutor.execute(
            dao.first as AppDatabase,
            DatabaseQueryTask(dao, 7, status),
        )
    }
}
