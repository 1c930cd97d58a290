package datasource

import app.data.repository.StreakLoader
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.first

/** The user read from an earlier release's database (SingletonFactory id 22). */
class DiscoverDaoSource(val database: AppDatabase) : StreakLoader {
    override suspend fun loadStreak(): Any? = database.getMigrationDao().userDataFlow().first()
}
