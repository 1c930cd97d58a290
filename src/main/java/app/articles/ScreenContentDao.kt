package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContent

/** The ScreenContent DAO: the Room case of the merged DiscoverItemStore, moved into a class of its own. */
class ScreenContentDao {
    @JvmField val modelAdapters: Any?
    @JvmField val database: Any?
    @JvmField val upsertAdapter: Any?

    /**
     * modelAdapters must be a ModelAdapters here, because ScreenContentLoader reads its media and
     * property adapters.
     */
    constructor(appDatabase: AppDatabase) {
        this.modelAdapters = ModelAdapters()
        this.database = appDatabase
        this.upsertAdapter = UpsertAdapter(this, appDatabase, 6)
        DeleteAdapter(appDatabase, 14)
    }

    suspend fun saveAll(items: List<ScreenContent>) {
        CoroutinesRoom.execute(database as AppDatabase, true, DatabaseQueryTask(this, 14, items))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadScreenContents(): List<ScreenContent> {
        // Mode 1 asks for every row. The query takes no bind arguments, hence the count of 0.
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), ScreenContentLoader(this, RoomSQLiteQuery.acquire("SELECT * FROM ScreenContent", 0), 1)) as List<ScreenContent>
    }
}
