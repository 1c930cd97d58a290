/*
 * Folds data from two SyncCoordinator sources into the current user's data and preferences.
 * loadRemainingDays runs each source's migrateLocalData, secondary before primary, then calls
 * countMergedDays, so the count reflects the sources after migration. migrateLostUserIds copies
 * each source's user ID into its own SharedPreferences key. updateEarliestStartDay joins the
 * accepted days of the user and both sources, keeps the earliest positive start timestamp, and
 * saves both through UserDataRepository.
 */
package app.data.repository

import android.content.Context
import android.content.SharedPreferences
import app.repository.UserDataRepository
import com.galmevex.quasalia.data.enums.LostDataConflict

class LostUserDataMigrator(
        val context: Context,
        val preferences: SharedPreferences,
        val userDataRepository: UserDataRepository,
        val primarySource: SyncCoordinator,
        val secondarySource: SyncCoordinator
                          ) {

        /**
         * Carga y fusiona los datos restantes.
         */
        suspend fun loadRemainingDays(): List<LostDataConflict>
                {
                // Secondary runs first, and the result keeps that order: secondary's conflicts,
                // then primary's, then the optional flag.
                val days302 = secondarySource.migrateLocalData()
                val days20x = primarySource.migrateLocalData()

                val totalMerged = countMergedDays()

                // The flag is added once when at least one distinct accepted day exists across
                // both sources; with none, only the migration conflicts are returned.
                val conflicts = if (totalMerged > 0)
                        {
                        listOf(LostDataConflict.DRINK_FREE_DAYS_AVAILABLE)
                        }
                else
                        {
                        emptyList()
                        }

                return days302 + days20x + conflicts
                }

        /* Counts the distinct accepted days of both sources. */
        suspend fun countMergedDays(): Int
                {
                val m302 = secondarySource.fetchAcceptedDays()
                val m20x = primarySource.fetchAcceptedDays()
                // The set drops days both sources share: secondary {1, 2} and primary {2, 3} give
                // {1, 2, 3}, a count of 3, not 4.
                val merged = buildSet {
                        addAll(m302)
                        addAll(m20x)
                }
                return merged.size
                }

        /**
         * Copies the lost user IDs of both sources into SharedPreferences.
         */
        suspend fun migrateLostUserIds()
                {
                // 20x
                val old20x = primarySource.fetchUserId()
                // A null ID writes nothing, so a value stored earlier under this key stays;
                // apply() updates memory at once and writes to disk asynchronously.
                if (old20x != null)
                        {
                        preferences.edit()
                                .putString("lost_user_id_20x", old20x)
                                .apply()
                        }

                // 302
                val old302 = secondarySource.fetchUserId()
                if (old302 != null)
                        {
                        preferences.edit()
                                .putString("lost_user_id_302", old302)
                                .apply()
                        }
                }

        /**
         * Merges the accepted days and sets the earliest positive start timestamp.
         */
        suspend fun updateEarliestStartDay()
                {

                val m302 = secondarySource.fetchAcceptedDays()
                val m20x = primarySource.fetchAcceptedDays()
                // With no stored user the method returns without changes, after both source
                // fetches have already run.
                val newUser = userDataRepository.loadUser() ?: return

                // The union includes the user's own days, so none are dropped, and each day
                // appears once in ascending order.
                val mergedDays = buildSet {
                        addAll(newUser.acceptedDays)
                        addAll(m302)
                        addAll(m20x)
                }.sorted().toMutableList()

                // Timestamps of zero or less are ignored. If all three are, the user's own
                // timestamp is kept.
                val earliest = listOf(
                        secondarySource.fetchAppStartTimestamp(),
                        primarySource.fetchAppStartTimestamp(),
                        newUser.applicationStartTimestamp,
                                     ).filter { it > 0L }.minOrNull() ?: newUser.applicationStartTimestamp

                // Example: source timestamps 0 and 500 with a user value of 800 give 500, which
                // replaces 800; nothing is stored until updateUser runs.
                newUser.acceptedDays = mergedDays
                newUser.applicationStartTimestamp = earliest

                // Usamos el repositorio para guardar
                userDataRepository.updateUser(newUser)
                }
        }
