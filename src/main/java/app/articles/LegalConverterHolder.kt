/*
 * Saves and reads Legal pages. Each row's JSON content column is turned into a list of
 * LegalContent through ModelAdapters. saveAll inserts the list through the UpsertAdapter in one
 * transaction. Both reads pass a pooled query to the private query helper, which maps cursor rows
 * to Legal objects outside a transaction.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Legal
import com.galmevex.quasalia.data.models.LegalContent
import java.util.concurrent.Callable

/** The Legal DAO (Room's LegalDao_Impl), in the form of the DAOs beside it. */
class LegalConverterHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val upsertAdapter: Any? = UpsertAdapter(this, db, 4)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 9)

    suspend fun saveAll(pages: List<Legal>) {
        CoroutinesRoom.execute(database as AppDatabase, true) { (upsertAdapter as UpsertAdapter).insert(pages) }
    }

    suspend fun getAll(): List<Legal> = query(RoomSQLiteQuery.acquire("SELECT * FROM Legal", 0))

    /** The page of [pageType], or null when it was never synced. */
    suspend fun getByType(pageType: String): Legal? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Legal WHERE pageType = ? LIMIT 1", 1)
        query.bindString(1, pageType)
        return query(query).firstOrNull()
    }

    private suspend fun query(query: RoomSQLiteQuery): List<Legal> =
        CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), Callable {
            // The false asks for no in-memory copy of the cursor, and the null passes no
            // cancellation signal to it.
            val cursor = query(database as AppDatabase, query, false, null)
            try {
                // Each column index is looked up by name once per query, so c[0] to c[5] follow
                // the order of this list. A missing column throws IllegalArgumentException.
                val c = listOf("id", "pageType", "title", "content", "shouldAccept", "version").map { getColumnIndexOrThrow(cursor, it) }
                val result = ArrayList<Legal>(cursor.count)
                while (cursor.moveToNext()) {
                    // A NULL content column, or JSON that the adapter reads as null, fails the
                    // whole read with IllegalStateException. No page is ever built without
                    // content.
                    @Suppress("UNCHECKED_CAST")
                    val content = (if (cursor.isNull(c[3])) null else (modelAdapters as ModelAdapters).legalContentAdapter.fromJson(cursor.getString(c[3])) as List<LegalContent>?)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.galmevex.quasalia.data.models.LegalContent>', but it was NULL.")
                    // shouldAccept is stored as an integer, so any nonzero value reads as true.
                    result.add(Legal(cursor.getInt(c[0]), cursor.getString(c[1]), cursor.getString(c[2]), content, cursor.getInt(c[4]) != 0, cursor.getInt(c[5])))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
}
