package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Notification

/** The Notification DAO: the Room case of the merged SgtmUploader, moved into a class of its own. */
class NotificationDao {
    @JvmField var modelAdapters: Any? = null
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null

    suspend fun saveAll(items: List<Notification>) {
        CoroutinesRoom.execute(database as AppDatabase, true, DatabaseQueryTask(this, 11, items))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getNotifications(): List<Notification> {
        // The query takes no bind arguments. NotificationQueryCallable releases it after running.
        val roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Notification", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), NotificationQueryCallable(this, roomSqlQuery, 0)) as List<Notification>
    }

    /** The notification with [slug], or null when none was synced. */
    suspend fun getNotificationBySlug(slug: String): Notification? {
        val roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Notification WHERE slug = ? LIMIT 1", 1)
        roomSqlQuery.bindString(1, slug)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), NotificationQueryCallable(this, roomSqlQuery, 1)) as Notification?
    }
}
