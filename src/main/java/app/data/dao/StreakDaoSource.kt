package app.data.dao

import kotlinx.coroutines.flow.first
import app.data.repository.StreakLoader
import com.galmevex.quasalia.data.AppDatabase

class StreakDaoSource(val database: AppDatabase) : StreakLoader {
    override suspend fun loadStreak(): Any? {
        // The streak query comes from the migration DAO and is passed through h.
        return database.getMigrationDao().userDataFlow().first()
    }
}
