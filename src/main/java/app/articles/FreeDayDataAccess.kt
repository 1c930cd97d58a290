/*
 * Inserts, deletes and reads FreeDay rows through the AppDatabase in database. Both writes run a
 * FreeDayWriteCallable in a transaction and differ only in its last argument: 0 for insert, 1 for
 * delete. loadAll reads the whole table outside a transaction, with a fresh cancellation signal.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay

/** The FreeDay DAO (Room's FreeDayDao_Impl), in the form of the DAOs beside it. */
class FreeDayDataAccess(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val dao: Any? = ConsumptionDao(db, 2)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 5)

    suspend fun insert(day: FreeDay) {
        CoroutinesRoom.execute(database as AppDatabase, true, FreeDayWriteCallable(this, day, 0))
    }

    suspend fun delete(day: FreeDay) {
        CoroutinesRoom.execute(database as AppDatabase, true, FreeDayWriteCallable(this, day, 1))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAll(): List<FreeDay> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FreeDay", 0)
        // The cast holds because the constructor always stores an AppDatabase.
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DatabaseQueryTask(this, 8, query)) as List<FreeDay>
    }
}
