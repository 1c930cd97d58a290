package app.articles

import app.data.ModelAdapters
import com.galmevex.quasalia.data.AppDatabase

/** The DiscoverSection DAO (Room's DiscoverSectionDao_Impl): the insert adapter's owner. */
class DiscoverSectionConverterHolder(db: AppDatabase) {
    @JvmField val database: Any? = db
    @JvmField val modelAdapters: Any? = ModelAdapters()
    @JvmField val adapter: Any? = UpsertAdapter(this, db, 1)
}
