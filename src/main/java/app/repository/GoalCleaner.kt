/*
 * Runs two bulk writes on the user-data DAO, each inside a Room transaction via
 * CoroutinesRoom.execute. The first write uses mode 0 over every goal passed in, and the second
 * uses mode 1 over only the custom goals that are not checked.
 */
package app.repository

import androidx.room.CoroutinesRoom
import api.CmsApi
import com.galmevex.quasalia.data.AppDatabase
import com.galmevex.quasalia.data.models.Goal
import app.articles.BulkWriteCallable

class GoalCleaner(
    val api: CmsApi, val database: AppDatabase
) {
    suspend fun removeUncheckedCustomGoals(list: List<Goal>?) {
        // A null list returns before any write, while an empty list still runs both transactions
        // with no rows.
        val goals = list ?: return
        // Operation 0 on all goals, then operation 1 on the unchecked custom ones
        val goalStore = database.getUserDataDao()
        val work = BulkWriteCallable(goalStore, goals, 0)
        CoroutinesRoom.execute(goalStore.database as AppDatabase, true, work)

        val uncheckedCustomGoals = goals.filter { it.isCustom && !it.isChecked }

        val goalStore2 = database.getUserDataDao()
        val work2 = BulkWriteCallable(goalStore2, uncheckedCustomGoals, 1)
        CoroutinesRoom.execute(goalStore2.database as AppDatabase, true, work2)
    }
}
