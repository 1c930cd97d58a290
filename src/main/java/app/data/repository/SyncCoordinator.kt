/*
 * Reconciles a signed-in account's remote profile, goals, free days and typical week with the
 * local database, either adopting the remote data or reporting which areas differ. Remote data
 * arrives through loader objects whose results are cast to model types, and local data is read and
 * written through the repositories and the pledge-history store. migrateLocalData is the main
 * path: it backs up the local database once, then either imports everything remote or runs the
 * compare methods and collects one conflict per differing area. The compare methods are not
 * read-only, because each one imports the remote side when nothing local is checked or selected.
 */
package app.data.repository

import android.content.Context
import app.articles.FreeDayRepository
import app.articles.PledgeHistoryStore
import app.files.FileUtils
import app.repository.EventMapper
import app.repository.GoalCleaner
import app.repository.UserDataRepository
import app.repository.YourDayRepository
import app.source.FreeDaySource
import com.galmevex.quasalia.data.enums.LostDataConflict
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.PledgeHistory
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.data.models.YourDay
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The mode value picks between the two conflict families: 0 gives the _20X variants and any other
 * value gives the _302 variants.
 */
@Suppress("UNCHECKED_CAST")
class SyncCoordinator(
    val accountId: String,
    val context: Context,
    val freeDaySource: FreeDaySource,
    val goalSource: ArticleLoader,
    val userDataSource: StreakLoader,
    val profileSource: TypicalWeekLoader,
    val pledgeHistoryDao: PledgeHistoryStore,
    val freeDayRepository: FreeDayRepository,
    val goalRepository: GoalCleaner,
    val userDataRepository: UserDataRepository,
    val yourDayRepository: YourDayRepository,
    val mode: Int
) {
    /**
     * Checked goals count as equal when the two sets of checked ids match. Order and duplicates
     * are ignored, because containsAll is checked in both directions.
     */
    suspend fun compareCheckedGoals(): Boolean {
        val remote = (goalSource.loadArticles() as List<Goal>)
        val local = goalRepository.database.getUserDataDao().getGoals()
        // If no local goal is checked there is nothing to lose, so the remote goals are applied
        // and true is returned.
        return if (local.any { it.isChecked }) {
            val remoteIds = remote.filter { it.isChecked }.map { it.id }
            val localIds = local.filter { it.isChecked }.map { it.id }
            remoteIds.containsAll(localIds) && localIds.containsAll(remoteIds)
        } else {
            goalRepository.removeUncheckedCustomGoals(remote)
            true
        }
    }

    /**
     * Works like compareCheckedGoals but keys on the day field. When importing, it also writes a
     * pledge-history entry holding the remote checked count.
     */
    suspend fun compareCheckedFreeDays(): Boolean {
        val remote = freeDaySource.load()
        val local = freeDayRepository.queryFreeDays()
        return if (local.any { it.isChecked }) {
            val remoteDays = remote.filter { it.isChecked }.map { it.day }
            val localDays = local.filter { it.isChecked }.map { it.day }
            remoteDays.containsAll(localDays) && localDays.containsAll(remoteDays)
        } else {
            freeDayRepository.insertFreeDays(remote)
            val checkedCount = remote.count { it.isChecked }
            recordPledgeHistory(checkedCount)
            true
        }
    }

    /**
     * Only the calorie sums are compared, not the individual days. For example, remote days of
     * 2000 and 1500 match a single local day of 3500.
     */
    suspend fun compareYourDayTotals(): Boolean {
        val user = userDataRepository.loadUser()
        val remoteUser = (userDataSource.loadStreak() as UserData?)
        val remote = (profileSource.loadTypicalWeek() as List<YourDay>)
        val local = yourDayRepository.loadAll()
        return if (local.any { it.selected }) {
            val remoteCalories = remote.sumOf { it.totalCalories }
            val localCalories = local.sumOf { it.totalCalories }
            remoteCalories == localCalories
        } else {
            yourDayRepository.saveDays(remote)
            // Weekly units and calories are copied from the remote user. They become null if the
            // remote user could not be loaded, and nothing is written if there is no local user.
            if (user != null) {
                user.weeklyUnits = remoteUser?.weeklyUnits
                user.weeklyCalories = remoteUser?.weeklyCalories
                userDataRepository.updateUser(user)
            }
            true
        }
    }

    /**
     * Returns -1 when no remote user is available.
     */
    suspend fun fetchAppStartTimestamp(): Long {
        val user = (userDataSource.loadStreak() as UserData?)
        return user?.applicationStartTimestamp ?: -1L
    }

    suspend fun fetchAcceptedDays(): List<Long> {
        val user = (userDataSource.loadStreak() as UserData?)
        return user?.acceptedDays ?: emptyList()
    }

    suspend fun fetchUserId(): String? {
        val user = (userDataSource.loadStreak() as UserData?)
        return user?.userId
    }

    fun userDetailsConflict(): LostDataConflict {
        return if (mode == 0) {
            LostDataConflict.DIFFERENT_USER_DETAILS_20X
        } else {
            LostDataConflict.DIFFERENT_USER_DETAILS_302
        }
    }

    fun goalsConflict(): LostDataConflict {
        return if (mode == 0) {
            LostDataConflict.DIFFERENT_GOALS_20X
        } else {
            LostDataConflict.DIFFERENT_GOALS_302
        }
    }

    fun pledgeConflict(): LostDataConflict {
        return if (mode == 0) {
            LostDataConflict.DIFFERENT_PLEDGE_20X
        } else {
            LostDataConflict.DIFFERENT_PLEDGE_302
        }
    }

    fun weekConflict(): LostDataConflict {
        return if (mode == 0) {
            LostDataConflict.DIFFERENT_WEEK_20X
        } else {
            LostDataConflict.DIFFERENT_WEEK_302
        }
    }

    /**
     * Only checked goals are formatted. Each item's text comes from the EventMapper instance cast
     * to a function, joined with joinToString's default separator.
     */
    suspend fun formatCheckedGoals(): String {
        val remote = (goalSource.loadArticles() as List<Goal>)
        return remote.filter { it.isChecked }.joinToString(transform = EventMapper(8) as (Goal) -> CharSequence)
    }

    suspend fun formatCheckedFreeDays(): String {
        val remote = freeDaySource.load()
        return remote.filter { it.isChecked }.joinToString(transform = EventMapper(9) as (FreeDay) -> CharSequence)
    }

    suspend fun saveGoals() {
        val remote = (goalSource.loadArticles() as List<Goal>)
        goalRepository.removeUncheckedCustomGoals(remote)
    }

    /**
     * Returns an empty list when the account's database file is missing, or when the remote user
     * is absent or has not finished onboarding. In both cases nothing is written.
     */
    suspend fun migrateLocalData(): List<LostDataConflict> {
        val db2File = context.getDatabasePath(accountId)
        if (!db2File.exists()) {
            return emptyList()
        }

        val localUser = userDataRepository.loadUser()
        val remoteUser = (userDataSource.loadStreak() as UserData?)
        if (remoteUser == null || !remoteUser.onbordingCompleted) {
            return emptyList()
        }

        // Keep a one-time copy of the current database and its journal files
        if (!context.getDatabasePath("dfd_database_backup").exists()) {
            val currentSchema = context.getDatabasePath("dfd_database")
            if (currentSchema.exists()) {
                FileUtils.copyFile(
                    File(currentSchema.parentFile, currentSchema.name),
                    File(currentSchema.parentFile, "dfd_database_backup")
                )
                FileUtils.copyFile(
                    File(currentSchema.parentFile, "${currentSchema.name}-shm"),
                    File(currentSchema.parentFile, "dfd_database_backup-shm")
                )
                FileUtils.copyFile(
                    File(currentSchema.parentFile, "${currentSchema.name}-wal"),
                    File(currentSchema.parentFile, "dfd_database_backup-wal")
                )
            }
        }

        // A local user who is missing or has not finished onboarding has no data worth protecting.
        // All remote areas are imported and no conflicts are reported.
        if (localUser == null || !localUser.onbordingCompleted) {
            userDataRepository.saveUser(remoteUser)
            val remoteFreeDays = freeDaySource.load()
            freeDayRepository.insertFreeDays(remoteFreeDays)
            val checkedCount = remoteFreeDays.count { it.isChecked }
            recordPledgeHistory(checkedCount)
            val remoteGoals = (goalSource.loadArticles() as List<Goal>)
            goalRepository.removeUncheckedCustomGoals(remoteGoals)
            val remoteDays = (profileSource.loadTypicalWeek() as List<YourDay>)
            yourDayRepository.saveDays(remoteDays)
            return emptyList()
        } else {
            // Conflicts are added in a fixed order: user details, goals, pledge, week. The compare
            // calls can still import remote data for any area where nothing local is checked or
            // selected.
            return buildList<LostDataConflict> {
                // Only gender and age decide whether the user details conflict.
                if (localUser.gender != remoteUser.gender || localUser.age != remoteUser.age) {
                    add(userDetailsConflict())
                }
                if (!compareCheckedGoals()) {
                    add(goalsConflict())
                }
                if (!compareCheckedFreeDays()) {
                    add(pledgeConflict())
                }
                if (!compareYourDayTotals()) {
                    add(weekConflict())
                }
            }
        }
    }

    /**
     * Overwrites local free days with the remote ones unconditionally and records the checked
     * count for the current week.
     */
    suspend fun syncFreeDays() {
        val remote = freeDaySource.load()
        freeDayRepository.insertFreeDays(remote)
        val checkedCount = remote.count { it.isChecked }
        recordPledgeHistory(checkedCount)
    }

    /**
     * Remote age and gender overwrite the local values even when they are null, including when the
     * remote user is missing. Nothing happens if there is no local user.
     */
    suspend fun syncAgeAndGender() {
        val local = userDataRepository.loadUser()
        val remote = (userDataSource.loadStreak() as UserData?)
        if (local != null) {
            local.age = remote?.age
            local.gender = remote?.gender
            userDataRepository.updateUser(local)
        }
    }

    /**
     * Saves the remote typical week before updating the weekly totals, so the days are replaced
     * even when there is no local user.
     */
    suspend fun syncWeeklyTotals() {
        val remote = (profileSource.loadTypicalWeek() as List<YourDay>)
        yourDayRepository.saveDays(remote)
        val local = userDataRepository.loadUser()
        val remoteUser = (userDataSource.loadStreak() as UserData?)
        if (local != null) {
            local.weeklyUnits = remoteUser?.weeklyUnits
            local.weeklyCalories = remoteUser?.weeklyCalories
            userDataRepository.updateUser(local)
        }
    }

    suspend fun recordPledgeHistory(checkedCount: Int) {
        // History entries are keyed by the Monday of the current week
        val weekStart =
            LocalDate.now().with(DayOfWeek.MONDAY).toEpochDay()
        val history = PledgeHistory(weekStart, checkedCount)
        pledgeHistoryDao.save(history)
    }

    /**
     * Only non-null fields contribute a part, so a missing remote user gives an empty string.
     */
    suspend fun describeProfile(): String {
        val remote = (userDataSource.loadStreak() as UserData?)
        val parts = buildList<String> {
            remote?.let { user ->
                user.age?.let { age ->
                    add("Age: $age")
                }
            }
            remote?.let { user ->
                user.gender?.let { gender ->
                    add("Gender: $gender")
                }
            }
        }
        return parts
            .joinToString(transform = EventMapper(11) as (String) -> CharSequence)
    }

    /**
     * Only selected days are included, one per line, with each line's text produced by the
     * EventMapper transform.
     */
    suspend fun summarizeSelectedDays(): String {
        val remote = (profileSource.loadTypicalWeek() as List<YourDay>)
        return remote
            .filter { it.selected }
            .joinToString("\n", transform = EventMapper(10) as (YourDay) -> CharSequence)
    }
}
