package app.repository

import android.os.CancellationSignal
import app.articles.ScreenContentQueryCallable
import com.galmevex.quasalia.data.AppDatabase

class ScreenContentRepository(
    internal val api: CoroutineDispatchers,
    internal val db: AppDatabase
) {

    suspend fun findScreenBySlug(slug: String): Any? {
        val accessor = db.getConsumptionDao()

        // The query has no wildcards, but any % or _ inside slug still act as LIKE wildcards.
        val queryText = "SELECT * FROM ScreenContent WHERE slug LIKE ? LIMIT 1"
        val parameters = G0.v_2.a(1, queryText)

        parameters.o(1, slug)

        return G0.g_2.a(accessor.database, CancellationSignal(), ScreenContentQueryCallable(accessor, parameters, 0))
    }
}
