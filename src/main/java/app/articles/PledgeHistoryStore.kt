package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.PledgeHistory

/** The PledgeHistory DAO: the Room case of the merged SharedHelper, moved into a class of its own. */
class PledgeHistoryStore {
    @JvmField val database: Any?
    @JvmField val extra: Any?

    constructor(db: AppDatabase) {
        this.database = db
        this.extra = ConsumptionDao(db, 5)
        DeleteAdapter(db, 12, false)
        DeleteAdapter(db, 13, false)
    }

    suspend fun save(history: PledgeHistory) {
        CoroutinesRoom.execute(database as AppDatabase, true, DatabaseQueryTask(this, 13, history))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<PledgeHistory> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM PledgeHistory ORDER BY timestamp", 0), 0) as List<PledgeHistory>

    /** The latest pledge, or null before the first one. */
    suspend fun getLatest(): PledgeHistory? =
        query(RoomSQLiteQuery.acquire("SELECT * FROM PledgeHistory ORDER BY timestamp DESC LIMIT 1", 0), 1) as PledgeHistory?

    /** The pledge stored for the week that starts on [epochDay], or null. */
    suspend fun findByDay(epochDay: Long): PledgeHistory? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PledgeHistory WHERE timestamp == ? LIMIT 1", 1)
        query.bindLong(1, epochDay)
        return query(query, 2) as PledgeHistory?
    }

    private suspend fun query(query: RoomSQLiteQuery, kind: Int): Any? =
        CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), PledgeHistoryQueryCallable(this, query, kind))
}
