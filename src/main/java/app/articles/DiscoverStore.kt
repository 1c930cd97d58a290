/*
 * Saves and reads Discover rows through the AppDatabase stored in first. saveAll runs a
 * DatabaseQueryTask holding the items inside a transaction. loadDiscoverItems runs one over a
 * pooled query outside a transaction, with a cancellation signal so a cancelled coroutine can stop
 * the read.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Discover

/** The Discover DAO: the Room case of the merged TaggedHolder, moved into a class of its own. */
class DiscoverStore {
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(database: AppDatabase) {
        first = database
        second = ConsumptionDao(database, 1)
        DeleteAdapter(database, 2, false)
    }

    suspend fun saveAll(items: List<Discover>) {
        CoroutinesRoom.execute(first as AppDatabase, true, DatabaseQueryTask(this, 3, items))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadDiscoverItems(): List<Discover> {
        // The 0 is the number of bind arguments, and rows come back with the newest date first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Discover ORDER BY date DESC", 0)
        val signal = CancellationSignal()
        val callable = DatabaseQueryTask(this, 4, query)
        // The cast of first holds because the constructor always stores the AppDatabase there.
        return CoroutinesRoom.execute(first as AppDatabase, false, signal, callable) as List<Discover>
    }
}
