package app.data.dao

import app.data.repository.StreakLoader
import com.galmevex.quasalia.data.AppDatabase
import kotlinx.coroutines.flow.first

class StreakDaoSource(val database: AppDatabase) : StreakLoader {
    override suspend fun loadStreak(): Any? {
        // The stored user, the first value of the migration DAO's user flow.
        return database.getMigrationDao().userDataFlow().first()
    }
}
