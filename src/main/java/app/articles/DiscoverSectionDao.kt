/*
 * Stores DiscoverSection rows. Both calls go through DatabaseQueryTask, which it shares with
 * DataAdapter: operation 5 writes the whole list and operation 6 reads it back.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiscoverSection

/** The DiscoverSection DAO (Room's DiscoverSectionDao_Impl), in the form of the DAOs beside it. */
class DiscoverSectionDao(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val adapter: Any? = UpsertAdapter(this, db, 1)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 3)

    suspend fun saveAll(sections: List<DiscoverSection>) {
        // true runs the write on Room's transaction executor.
        CoroutinesRoom.execute(database as AppDatabase, true, DatabaseQueryTask(this, 5, sections))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun queryDiscoverSection(): List<DiscoverSection> {
        // Sorted by ascending position. The CancellationSignal lets Room abort the query if the
        // calling coroutine is cancelled.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DiscoverSection ORDER BY position", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DatabaseQueryTask(this, 6, query)) as List<DiscoverSection>
    }
}
