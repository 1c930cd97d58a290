package app.data.dao

import app.data.repository.StreakLoader
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.first

class StreakDaoSource(val database: AppDatabase) : StreakLoader {
    override suspend fun loadStreak(): Any? {
        // The stored user of the earlier release, taken from the first emission of the user-data query.
        return database.getMigrationDao().userDataFlow().first()
    }
}
