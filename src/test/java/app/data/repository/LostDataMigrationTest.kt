/*
 * Checks that data left in the database named "s6.c0" is copied into the app's database built with
 * no name, and when the copy is refused. The test fills the old database with a user, a free day
 * and a goal, then runs the coordinator's migrateLocalData twice: on an empty target it expects no
 * conflicts and the data copied, and after the current user is changed it expects one user-details
 * conflict. LostUserDataMigrator then merges the two users' accepted days and start time.
 */
package app.data.repository

import android.app.Application
import app.articles.FreeDayRepository
import app.data.dao.ArticleDaoSource
import app.data.dao.StreakDaoSource
import app.data.dao.TypicalWeekDaoSource
import app.repository.CmsSyncTest
import app.repository.GoalCleaner
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import com.galmevex.quasalia.data.enums.LostDataConflict
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.UserData
import database.DatabaseFactory
import datasource.FreeDayDaoSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Restoring the data left in an earlier release's database (here the "302" one). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LostDataMigrationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DatabaseFactory.build(context, null)
    /**
     * The same name, "s6.c0", is also passed to the coordinator below, which reads through DAO
     * sources over this database and writes through repositories over db.
     */
    private val old = DatabaseFactory.build(context, "s6.c0")
    private val users = UserDataRepository(db)
    private val coordinator = SyncCoordinator("s6.c0", context, FreeDayDaoSource(old), ArticleDaoSource(old),
        StreakDaoSource(old), TypicalWeekDaoSource(old), db.getSharedHelperDao(), FreeDayRepository(null, db),
        GoalCleaner(CmsSyncTest.cmsApi(), db), users, YourDayRepository(db), 1)

    /**
     * JUnit builds a fresh instance, and so a fresh pair of databases, for each test, so both are
     * closed after every test.
     */
    @After
    fun close() {
        db.close()
        old.close()
    }

    @Test
    fun lostDataFillsAFreshInstallAndConflictsWithAnOnboardedUser() = runBlocking {
        old.getMigrationDao().save(UserData(userId = "old", age = 40, acceptedDays = listOf(12, 10),
            applicationStartTimestamp = 500, onbordingCompleted = true))
        old.getDiscoverDao().insert(FreeDay("Monday", true))
        old.getUserDataDao().saveGoals(listOf(Goal(2, "Save money", isChecked = true)))

        // The target holds no user yet, so nothing conflicts, and the old user, free day and goal
        // all arrive unchanged.
        assertEquals(emptyList<LostDataConflict>(), coordinator.migrateLocalData())
        assertEquals("old", users.loadUser()!!.userId)
        assertEquals(listOf(FreeDay("Monday", true)), db.getDiscoverDao().loadAll())
        assertEquals(listOf(2), db.getUserDataDao().getGoals().map { it.id })
        assertEquals(1, db.getSharedHelperDao().getLatest()!!.numberOfDays)

        // Age, accepted days and start time now differ from the old user's (40, [12, 10], 500), so
        // the next migration reports them instead of overwriting.
        users.updateUser(users.loadUser()!!.apply { age = 30; acceptedDays = listOf(11); applicationStartTimestamp = 900 })
        assertEquals(listOf(LostDataConflict.DIFFERENT_USER_DETAILS_302), coordinator.migrateLocalData())

        // The coordinator is passed for two of the migrator's parameters.
        LostUserDataMigrator(context, context.getSharedPreferences("t", 0), users, coordinator, coordinator).updateEarliestStartDay()
        // Old [12, 10] and current [11] are merged and sorted into [10, 11, 12], and the earlier
        // start, 500 rather than 900, is kept.
        assertEquals(listOf(10L, 11L, 12L), users.loadUser()!!.acceptedDays)
        assertEquals(500L, users.loadUser()!!.applicationStartTimestamp)
    }
}
