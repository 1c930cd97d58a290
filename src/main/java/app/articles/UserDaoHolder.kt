package app.articles

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.UserData
import kotlinx.coroutines.flow.Flow

/** The UserData DAO (Room's UserDataDao_Impl), in the form of the DAOs beside it. */
class UserDaoHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val upsertAdapter: Any? = UpsertAdapter(this, db, 8)
    @JvmField val itemDao: Any? = ItemDao(this, db, 3)

    suspend fun save(userData: UserData) {
        CoroutinesRoom.execute(database as AppDatabase, true, UserDataTask(this, userData, 0))
    }

    /** Updates the stored row of the same device and returns the number of rows changed. */
    suspend fun update(userData: UserData): Int =
        CoroutinesRoom.execute(database as AppDatabase, true, UserDataTask(this, userData, 1)) as Int

    /** The stored user, re-read whenever the UserData table changes; null while there is none. */
    @Suppress("UNCHECKED_CAST")
    fun userDataFlow(): Flow<UserData?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserData LIMIT 1", 0)
        return CoroutinesRoom.createFlow(database as AppDatabase, false, arrayOf("UserData"), DatabaseQueryTask(this, 15, query)) as Flow<UserData?>
    }
}
