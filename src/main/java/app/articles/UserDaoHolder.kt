package app.articles

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.UserData
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** The UserData DAO (Room's UserDataDao_Impl), in the form of the DAOs beside it. */
class UserDaoHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val upsertAdapter: Any? = UpsertAdapter(this, db, 8)
    @JvmField val itemDao: Any? = ItemDao(this, db, 3)
    @JvmField val deleteAll: Any? = DeleteStatement(db, 1)

    suspend fun save(userData: UserData) {
        CoroutinesRoom.execute(database as AppDatabase, true, UserDataTask(this, userData, 0))
    }

    /** Updates the stored row of the same device and returns the number of rows changed. */
    suspend fun update(userData: UserData): Int =
        CoroutinesRoom.execute(database as AppDatabase, true, UserDataTask(this, userData, 1)) as Int

    /** The stored user, re-read whenever the UserData table changes; null while there is none. */
    fun userDataFlow(): Flow<UserData?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserData LIMIT 1", 0)
        return CoroutinesRoom.createFlow(database as AppDatabase, false, arrayOf("UserData"), Callable {
            val adapters = modelAdapters as ModelAdapters
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                val c = listOf("deviceId", "userId", "gender", "age", "acceptedDays", "dailyStatus", "remindersHour",
                    "remindersMinute", "weeklyCalories", "weeklyUnits", "weeklyCosts", "applicationStartTimestamp",
                    "remindersTurnOn", "showThisWeekInfo", "onbordingCompleted").map { getColumnIndexOrThrow(cursor, it) }
                fun int(i: Int) = if (cursor.isNull(c[i])) null else cursor.getInt(c[i])
                if (!cursor.moveToFirst()) return@Callable null
                @Suppress("UNCHECKED_CAST")
                UserData(cursor.getString(c[0]), cursor.getString(c[1]),
                    if (cursor.isNull(c[2])) null else cursor.getString(c[2]), int(3),
                    adapters.parseLongList(if (cursor.isNull(c[4])) null else cursor.getString(c[4])) as List<Long>?
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL."),
                    if (cursor.isNull(c[5])) null else adapters.dailyStatusAdapter.fromJson(cursor.getString(c[5])) as List<com.galmevex.quasalia.data.models.DailyStatus>?,
                    int(6), int(7), int(8), if (cursor.isNull(c[9])) null else cursor.getDouble(c[9]), int(10),
                    cursor.getLong(c[11]), cursor.getInt(c[12]) != 0, cursor.getInt(c[13]) != 0, cursor.getInt(c[14]) != 0)
            } finally {
                cursor.close()
            }
        })
    }
}
