/*
 * Wraps the data adapter DAO of AppDatabase to save daily statuses, read them once, and check a
 * day by its epochDay. diaryAll builds a Room flow over the DrinkDiaryDailyStatus table, sorted by
 * epochDay. The flow runs the query again whenever that table changes.
 */
package app.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.articles.DiaryStatusQueryCallable
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import kotlinx.coroutines.flow.Flow

class DailyStatusRepository(
    val database: AppDatabase,
) {
    /**
     * The DAO is fetched from the database on each call, and this class caches nothing.
     */
    suspend fun saveDailyStatus(status: DrinkDiaryDailyStatus) {
        database.getDataAdapterDao().save(status)
    }

    /**
     * This is a single read with no updates. Use diaryAll to follow changes.
     */
    suspend fun getAll() = database.getDataAdapterDao().getAll()

    /** Whether a status is stored for the day. */
    suspend fun selectDailyStatus(epochDay: Long) = database.getDataAdapterDao().exists(epochDay)

    /** All stored statuses, again on each change of the table. */
    @Suppress("UNCHECKED_CAST")
    val diaryAll: Flow<List<DrinkDiaryDailyStatus>>
        get() = CoroutinesRoom.createFlow(database, false, arrayOf("DrinkDiaryDailyStatus"),
            DiaryStatusQueryCallable(database.getDataAdapterDao(), RoomSQLiteQuery.acquire("SELECT * FROM DrinkDiaryDailyStatus ORDER BY epochDay", 0), 0)) as Flow<List<DrinkDiaryDailyStatus>>
}
