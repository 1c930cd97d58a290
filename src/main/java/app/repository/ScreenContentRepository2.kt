package app.repository

import android.os.CancellationSignal
import com.galmevex.quasalia.data.AppDatabase
import G0.g_2
import G0.v_2
import app.articles.ScreenContentQuery
import app.remote.CoroutineDispatchers
import l2.f_2

class ScreenContentRepository2(
    val dispatcher: CoroutineDispatchers,
    val db: AppDatabase,
) {

    suspend fun findBySlug(
        slug: String,
    ): ScreenContent? {
        val dao = db.getDrinkGroupDao()
        // SQLite LIKE matches ASCII letters case-insensitively, and % or _ in the slug act as
        // wildcards. Returns null when nothing matches.
        val query = v_2.a(1, "SELECT * FROM ScreenContentV2 WHERE slug LIKE ? LIMIT 1")
        query.o(1, slug)
        return g_2.a(dao.database, CancellationSignal(), ScreenContentQuery(dao, query, 1))
    }

    suspend fun findById(
        id: Long,
    ): ScreenContent? {
        val dao = db.getDrinkGroupDao()
        val query = v_2.a(1, "SELECT * FROM ScreenContentV2 WHERE id == ? LIMIT 1")
        query.N(id, 1)
        return g_2.a(dao.database, CancellationSignal(), ScreenContentQuery(dao, query, 2))
    }

    suspend fun findByIds(ids: List<Long>): List<ScreenContent> {
        val dao = db.getDrinkGroupDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM ScreenContentV2 WHERE id IN (")
        val size = ids.size
        // The placeholder count must equal ids.size, because each id is bound to positions 1 to
        // size below.
        f_2.b(size, builder)
        val query = v_2.a(size, builder.append(")").toString())
        var index = 1
        for (id in ids) {
            query.N(id, index)
            index++
        }
        // Each sort comparison scans ids, so cost grows quadratically. A repeated id still yields
        // one row.
        val list: List<ScreenContent> =
            g_2.a(dao.database, CancellationSignal(), ScreenContentQuery(dao, query, 3))
        // Results follow the order of the requested ids
        return list.sortedWith(compareBy { ids.indexOf(it.id) })
    }
}
