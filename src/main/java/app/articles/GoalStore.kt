package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Goal
import java.util.concurrent.Callable

/** The Goal DAO (Room's GoalDao_Impl), in the form of the DAOs beside it. */
class GoalStore(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val dao: Any? = ConsumptionDao(db, 3)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 7)

    suspend fun saveGoals(goals: List<Goal>) {
        CoroutinesRoom.execute(database as AppDatabase, true, BulkWriteCallable(this, goals, 0))
    }

    suspend fun deleteGoals(goals: List<Goal>) {
        CoroutinesRoom.execute(database as AppDatabase, true, BulkWriteCallable(this, goals, 1))
    }

    suspend fun getGoals(): List<Goal> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Goal", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                val id = getColumnIndexOrThrow(cursor, "id")
                val title = getColumnIndexOrThrow(cursor, "title")
                val checked = getColumnIndexOrThrow(cursor, "isChecked")
                val custom = getColumnIndexOrThrow(cursor, "isCustom")
                val result = ArrayList<Goal>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(Goal(cursor.getInt(id), if (cursor.isNull(title)) null else cursor.getString(title),
                        cursor.getInt(checked) != 0, cursor.getInt(custom) != 0))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
