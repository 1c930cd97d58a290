package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DiscoverSection
import com.galmevex.quasalia.data.models.DiscoverSectionItem
import java.util.concurrent.Callable

/** The DiscoverSection DAO (Room's DiscoverSectionDao_Impl), in the form of the DAOs beside it. */
class DiscoverSectionConverterHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val adapter: Any? = UpsertAdapter(this, db, 1)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 3)

    suspend fun saveAll(sections: List<DiscoverSection>) {
        CoroutinesRoom.execute(database as AppDatabase, true) { (adapter as UpsertAdapter).insert(sections) }
    }

    suspend fun queryDiscoverSection(): List<DiscoverSection> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DiscoverSection ORDER BY position", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                val c = listOf("id", "title", "position", "type", "discover", "items").map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<DiscoverSection>(cursor.count)
                while (cursor.moveToNext()) {
                    @Suppress("UNCHECKED_CAST")
                    val items = (if (cursor.isNull(c[5])) null else (modelAdapters as ModelAdapters).discoverSectionItemAdapter.fromJson(cursor.getString(c[5])) as List<DiscoverSectionItem>?)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.DiscoverSectionItem>', but it was NULL.")
                    result.add(DiscoverSection(cursor.getInt(c[0]), if (cursor.isNull(c[1])) null else cursor.getString(c[1]), cursor.getInt(c[2]),
                        cursor.getString(c[3]), if (cursor.isNull(c[4])) null else cursor.getInt(c[4]), items))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
