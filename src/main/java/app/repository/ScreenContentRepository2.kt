/*
 * Reads CMS screen content from the Room database by slug, id, id list or deep link, and exposes
 * the API client and database that the loader uses to refresh. Single and list lookups build a raw
 * query, bind its arguments and run it through CoroutinesRoom outside a transaction. The deep link
 * lookup searches the whole table in memory.
 */
package app.repository

import android.os.CancellationSignal
import com.galmevex.quasalia.data.AppDatabase
import androidx.lifecycle.MutableLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import api.CmsApi
import app.articles.ScreenContentQuery
import com.galmevex.quasalia.ui.modules.dialog.deeplink.DeepLinkState
import com.galmevex.quasalia.data.models.ScreenContentV2 as ScreenContent

class ScreenContentRepository2(
    val dispatcher: CmsApi,
    val db: AppDatabase,
) {

    suspend fun findBySlug(
        slug: String,
    ): ScreenContent? {
        val dao = db.getScreenContentDao()
        // SQLite's LIKE ignores ASCII case, and any % or _ in the slug acts as a wildcard.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ScreenContentV2 WHERE slug LIKE ? LIMIT 1", 1)
        query.bindString(1, slug)
        return CoroutinesRoom.execute(dao.database as AppDatabase, false, CancellationSignal(), ScreenContentQuery(dao, query, 1)) as ScreenContent?
    }

    /** The tips for cutting down popup's content, posted to [liveData] (null when it isn't stored). */
    suspend fun loadTips(liveData: MutableLiveData<Any?>) {
        // LiveData requires this setter to run on the main thread.
        liveData.value = findBySlug("tips_cutting_down_popup")
    }

    suspend fun findById(
        id: Long,
    ): ScreenContent? {
        val dao = db.getScreenContentDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ScreenContentV2 WHERE id == ? LIMIT 1", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(dao.database as AppDatabase, false, CancellationSignal(), ScreenContentQuery(dao, query, 2)) as ScreenContent?
    }

    suspend fun findByIds(ids: List<Long>): List<ScreenContent> {
        val dao = db.getScreenContentDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM ScreenContentV2 WHERE id IN (")
        val size = ids.size
        // One placeholder per id, bound below from index 1 in list order.
        appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (id in ids) {
            query.bindLong(index, id)
            index++
        }
        // Whatever order the rows arrive in, ids [5, 2] yield row 5 and then row 2, and a repeated
        // id yields its row once, placed by its first position.
        @Suppress("UNCHECKED_CAST")
        val list = CoroutinesRoom.execute(dao.database as AppDatabase, false, CancellationSignal(),
            ScreenContentQuery(dao, query, 3)) as List<ScreenContent>
        // Results follow the order of the requested ids
        return list.sortedWith(compareBy { ids.indexOf(it.id) })
    }

    /**
     * The page a deep link names by its last path segment, the page's slug; its root is the page
     * that lists it among its children, else itself.
     */
    suspend fun findPageByDeepLink(deepLink: String?): DeepLinkState? {
        val key = deepLink?.trimEnd('/')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: return null
        val pages = db.getScreenContentDao().findAll()
        val page = pages.firstOrNull { it.slug == key } ?: return null
        // The first page whose children include the target becomes its root.
        val root = pages.firstOrNull { page.id in it.childrenIds } ?: page
        return DeepLinkState(rootPageKey = root.slug, targetPageKey = page.slug)
    }
}
