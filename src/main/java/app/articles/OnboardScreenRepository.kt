/*
 * Inserts, deletes and reads OnboardScreen rows. insert and delete both run an
 * OnboardScreenInsertCallable in a transaction and are told apart by its last argument, 0 or 1.
 * getScreens reads the whole table outside a transaction, with a cancellation signal, and casts
 * the result to a list.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.OnboardScreen

/** The OnboardScreen DAO (Room's OnboardScreenDao_Impl); OnboardScreenInsertCallable runs its writes. */
class OnboardScreenRepository(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val consumptionDao: Any? = ConsumptionDao(db, 6)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 11)

    suspend fun insert(screen: OnboardScreen) {
        CoroutinesRoom.execute(database as AppDatabase, true, OnboardScreenInsertCallable(this, screen, 0))
    }

    suspend fun delete(screen: OnboardScreen) {
        CoroutinesRoom.execute(database as AppDatabase, true, OnboardScreenInsertCallable(this, screen, 1))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getScreens(): List<OnboardScreen> {
        // The count is 0 because the query has no bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM OnboardScreen", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DatabaseQueryTask(this, 12, query)) as List<OnboardScreen>
    }
}
