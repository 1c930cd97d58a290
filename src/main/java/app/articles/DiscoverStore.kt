package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Discover
import java.util.concurrent.Callable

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
        CoroutinesRoom.execute(first as AppDatabase, true) { (second as ConsumptionDao).insert(items) }
    }

    suspend fun loadDiscoverItems(): List<Discover> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Discover ORDER BY date DESC", 0)
        val signal = CancellationSignal()
        val callable = Callable {
            val cursor = query(first as AppDatabase, query, false, null)
            try {
                val date = getColumnIndexOrThrow(cursor, "date")
                val id = getColumnIndexOrThrow(cursor, "id")
                val slug = getColumnIndexOrThrow(cursor, "slug")
                val text = listOf("title", "description", "imageResourceId", "imageUrl", "imageLabel", "link")
                    .map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<Discover>(cursor.count)
                while (cursor.moveToNext()) {
                    val t = text.map { if (cursor.isNull(it)) null else cursor.getString(it) }
                    result.add(Discover(cursor.getString(date), cursor.getInt(id), cursor.getString(slug), t[0], t[1], t[2], t[3], t[4], t[5]))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        }
        return CoroutinesRoom.execute(first as AppDatabase, false, signal, callable)
    }
}
