/*
 * Reads and writes ArticleV2 rows. Writes hand the list to the upsert adapter. Reads build a
 * RoomSQLiteQuery, bind its arguments and pass it to query(), where ArticleQuery runs it and the
 * kind number decides whether a list or one article comes back.
 */
package app.articles

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ArticleV2

/** The ArticleV2 DAO (Room's ArticleDao_Impl), in the form of the DAOs beside it. */
class ArticleDao(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    /**
     * The adapters take a case number. UpsertAdapter and DeleteAdapter serve other DAOs with other
     * numbers.
     */
    @JvmField val upsertAdapter: Any? = UpsertAdapter(this, db, 0)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 0)

    suspend fun upsert(articles: List<ArticleV2>) {
        // true runs the upsert on Room's transaction executor.
        CoroutinesRoom.execute(database as AppDatabase, true) { (upsertAdapter as UpsertAdapter).insert(articles) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllArticles(): List<ArticleV2> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM ArticleV2", 0), 1) as List<ArticleV2>

    suspend fun getArticleBySlug(slug: String): ArticleV2? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ArticleV2 WHERE slug = ? LIMIT 1", 1)
        query.bindString(1, slug)
        return query(query, 0) as ArticleV2?
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllArticlesById(ids: List<Long>): List<ArticleV2> {
        val builder = StringBuilder("SELECT * FROM ArticleV2 WHERE id IN (")
        // For ids [4, 9], the SQL ends in "IN (?,?)", and binding puts 4 at index 1 and 9 at index
        // 2.
        appendPlaceholders(builder, ids.size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), ids.size)
        ids.forEachIndexed { i, id -> query.bindLong(i + 1, id) }
        return query(query, 1) as List<ArticleV2>
    }

    /**
     * Reads pass false, so they run without a transaction. The CancellationSignal lets Room stop
     * the query when the calling coroutine is cancelled.
     */
    private suspend fun query(query: RoomSQLiteQuery, kind: Int): Any? =
        CoroutinesRoom.execute(database as AppDatabase, false, CancellationSignal(), ArticleQuery(this, query, kind))
}
