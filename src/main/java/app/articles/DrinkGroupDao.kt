/*
 * Writes DrinkGroup rows. saveAll hands the whole list to the kind-3 UpsertAdapter inside one
 * transaction, so the groups are stored together or, if the insert throws, rolled back together.
 */
package app.articles

import androidx.room.CoroutinesRoom
import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.DrinkGroup

/** The DrinkGroup DAO (Room's DrinkGroupDao_Impl): writes; LazyViewModel reads the groups. */
class DrinkGroupDao(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val upsertAdapter: Any? = UpsertAdapter(this, db, 3)
    @JvmField val deleteAdapter: Any? = DeleteAdapter(db, 4)

    suspend fun saveAll(groups: List<DrinkGroup>) {
        CoroutinesRoom.execute(database as AppDatabase, true) { (upsertAdapter as UpsertAdapter).insert(groups) }
    }
}
