/*
 * Saves, deletes and reads Goal rows. saveGoals and deleteGoals pass the whole list to a
 * BulkWriteCallable, in mode 0 or 1, inside one transaction, so a list is written whole or not at
 * all. getGoals reads every row outside a transaction, with a signal that lets a cancelled
 * coroutine stop the query.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Goal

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

    @Suppress("UNCHECKED_CAST")
    suspend fun getGoals(): List<Goal> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Goal", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DatabaseQueryTask(this, 9, query)) as List<Goal>
    }
}
