/*
 * Looks up one ScreenContent by slug through a hand-built Room query run by CoroutinesRoom, and
 * returns null when no row matches.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import api.CmsApi
import app.articles.ScreenContentLoader
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.ScreenContent

class ScreenContentRepository(
    internal val api: CmsApi,
    internal val db: AppDatabase
) {

    suspend fun findScreenBySlug(slug: String): ScreenContent? {
        val accessor = db.getConsumptionDao()

        // SQLite LIKE matches ASCII letters case-insensitively, and any % or _ in the bound slug
        // acts as a wildcard.
        val queryText = "SELECT * FROM ScreenContent WHERE slug LIKE ? LIMIT 1"
        val parameters = RoomSQLiteQuery.acquire(queryText, 1)

        parameters.bindString(1, slug)

        return CoroutinesRoom.execute(accessor.database as AppDatabase, false, CancellationSignal(), ScreenContentLoader(accessor, parameters, 0)) as ScreenContent?
    }
}
