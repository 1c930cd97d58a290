/*
 * Reads the single stored user record and changes its flags, its free days or its whole content in
 * the database. Each change loads the record, edits it in place and writes it back through
 * updateUser, and does nothing when no record exists.
 */
package app.repository

import app.articles.UserDataTask
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.UserData
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.first

class UserDataRepository(
    val db: AppDatabase,
) {

    suspend fun loadUser(): UserData? {
        // Waits for the first emission of the DAO flow, then stops collecting.
        return db.getMigrationDao().userDataFlow().first()
    }

    suspend fun hideWeeklyInfo(): Int? {
        val userData = loadUser() ?: return null
        userData.showThisWeekInfo = false
        return updateUser(userData)
    }

    suspend fun saveUser(userData: UserData) {
        val dao = db.getMigrationDao()
        CoroutinesRoom.execute(dao.database as AppDatabase, true, UserDataTask(dao, userData, 0))
    }

    suspend fun updateUser(userData: UserData): Int {
        val dao = db.getMigrationDao()
        // The task's result is returned as an Int, which hideWeeklyInfo passes on.
        return CoroutinesRoom.execute(dao.database as AppDatabase, true, UserDataTask(dao, userData, 1)) as Int
    }

    /** Stores [days] (epoch days) as the user's accepted drink free days; no user stores nothing. */
    suspend fun updateFreeDays(days: List<Long>) {
        val userData = loadUser() ?: return
        userData.acceptedDays = days
        updateUser(userData)
    }

    suspend fun completeOnboarding() {
        val userData = loadUser() ?: return
        // Skips the write when onboarding is already marked done.
        if (!userData.onbordingCompleted) {
            userData.onbordingCompleted = true
            updateUser(userData)
        }
    }
}
