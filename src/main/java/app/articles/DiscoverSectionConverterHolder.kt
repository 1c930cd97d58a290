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

/** The DiscoverSection DAO (Room's DiscoverSectionDao_Impl): the insert adapter's owner. */
class DiscoverSectionConverterHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val adapter: Any? = UpsertAdapter(this, db, 1)

    suspend fun saveAll(sections: List<DiscoverSection>) {
        CoroutinesRoom.execute(database as AppDatabase, true) { (adapter as UpsertAdapter).insert(sections) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun queryDiscoverSection(): List<DiscoverSection> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DiscoverSection", 0)
        return CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            val cursor = query(database, query, false, null)
            try {
                val c = listOf("id", "title", "position", "type", "discover", "items").map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<DiscoverSection>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(DiscoverSection(cursor.getInt(c[0]), if (cursor.isNull(c[1])) null else cursor.getString(c[1]),
                        cursor.getInt(c[2]), cursor.getString(c[3]), if (cursor.isNull(c[4])) null else cursor.getInt(c[4]),
                        (modelAdapters as ModelAdapters).discoverSectionItemAdapter.fromJson(cursor.getString(c[5])) as List<DiscoverSectionItem>))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
