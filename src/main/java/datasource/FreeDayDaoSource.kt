package datasource

import app.source.FreeDaySource
import com.galmevex.quasalia.data.AppDatabase

/** Free days read from an earlier release's database through its free day DAO. */
class FreeDayDaoSource(val database: AppDatabase) : FreeDaySource {
    override suspend fun load() = database.getDiscoverDao().loadAll()
}
