package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.FreeDay
import java.util.concurrent.Callable

/** The FreeDay DAO (Room's FreeDayDao_Impl), in the form of the DAOs beside it. */
class FreeDayDataAccess(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val dao: Any? = ConsumptionDao(db, 2)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 5)
    @JvmField val updateAdapter: Any? = DeleteAdapter(db, 6)

    suspend fun insert(day: FreeDay) {
        CoroutinesRoom.execute(database as AppDatabase, true, FreeDayWriteCallable(this, day, 0))
    }

    suspend fun delete(day: FreeDay) {
        CoroutinesRoom.execute(database as AppDatabase, true, FreeDayWriteCallable(this, day, 1))
    }

    suspend fun loadAll(): List<FreeDay> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FreeDay", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                val day = getColumnIndexOrThrow(cursor, "day")
                val checked = getColumnIndexOrThrow(cursor, "isChecked")
                val result = ArrayList<FreeDay>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(FreeDay(cursor.getString(day), cursor.getInt(checked) != 0))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
