/*
 * Saves, deletes and reads ScreenContentV2 rows. The no-argument constructor leaves every field
 * null, so only an instance built from an AppDatabase can run these methods; otherwise the cast of
 * the null database throws. saveAll and deleteAll run a ListInsertTask in a transaction, in mode 0
 * or 1. findAll reads every row through a ScreenContentQuery outside one.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContentV2

/** The ScreenContentV2 DAO (Room's ScreenContentV2Dao_Impl); ScreenContentQuery and ListInsertTask run its work. */
class ScreenContentDaoHolder() {
    @JvmField var modelAdapters: Any? = null
    @JvmField var database: Any? = null
    @JvmField var upsertAdapter: Any? = null
    @JvmField var deleteAdapter: Any? = null

    constructor(db: AppDatabase) : this() {
        modelAdapters = ModelAdapters()
        database = db
        upsertAdapter = UpsertAdapter(this, db, 7)
        deleteAdapter = DeleteAdapter(db, 15)
    }

    suspend fun saveAll(items: List<ScreenContentV2>) {
        CoroutinesRoom.execute(database as AppDatabase, true, ListInsertTask(this, items, 0))
    }

    suspend fun deleteAll(items: List<ScreenContentV2>) {
        CoroutinesRoom.execute(database as AppDatabase, true, ListInsertTask(this, items, 1))
    }

    /**
     * The 0 passed to acquire is the number of bind arguments of the query.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun findAll(): List<ScreenContentV2> =
        CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(),
            ScreenContentQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM ScreenContentV2", 0), 0)) as List<ScreenContentV2>
}
