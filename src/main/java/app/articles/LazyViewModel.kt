/*
 * Writes and reads DrinkEntry rows and also reads DrinkGroup rows, all through the AppDatabase in
 * database. Writes run BatchWriteCallable or DeleteDayCallable inside a transaction.
 * insertReturningIds passes a copied list in mode 1 and casts the result to row ids. Every read
 * goes through the private query helper, whose kind tells DrinkQueryCallable how to map the rows:
 * 0 for entries, 1 for groups.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DrinkEntry
import com.galmevex.quasalia.data.models.DrinkGroup

/** The DrinkEntry DAO (Room's DrinkEntryDao_Impl), which also reads the drink groups. */
class LazyViewModel(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val upsertAdapter: Any? = ConsumptionDao(db, 4)
    @JvmField val dao: Any? = ConsumptionDao(db, 4)
    @JvmField val deleteStatement: Any? = DeleteStatement(db, 0)

    suspend fun insertAll(entries: List<DrinkEntry>) {
        CoroutinesRoom.execute(database as AppDatabase, true, BatchWriteCallable(this, entries, 0))
    }

    /** Inserts [entries] and returns their row ids. */
    @Suppress("UNCHECKED_CAST")
    suspend fun insertReturningIds(entries: List<DrinkEntry>): List<Long> =
        CoroutinesRoom.execute(database as AppDatabase, true, BatchWriteCallable(this, ArrayList(entries), 1)) as List<Long>

    suspend fun deleteDay(epochDay: Long) {
        CoroutinesRoom.execute(database as AppDatabase, true, DeleteDayCallable(this, epochDay))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(): List<DrinkEntry> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM DrinkEntry", 0), 0) as List<DrinkEntry>

    @Suppress("UNCHECKED_CAST")
    suspend fun getEntriesForDay(epochDay: Long): List<DrinkEntry> {
        // One declared argument: slot 1 takes the day, so only the entries whose epoch_day equals
        // it are returned.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DrinkEntry WHERE epoch_day = ?", 1)
        query.bindLong(1, epochDay)
        return query(query, 0) as List<DrinkEntry>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getDrinkGroups(): List<DrinkGroup> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM DrinkGroup", 0), 1) as List<DrinkGroup>

    /**
     * Runs the read outside a transaction, with a fresh CancellationSignal so a cancelled
     * coroutine can stop the query. The caller casts the result to the list type that matches
     * kind.
     */
    private suspend fun query(query: RoomSQLiteQuery, kind: Int): Any? =
        CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), DrinkQueryCallable(this, query, kind))
}
