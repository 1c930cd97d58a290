/*
 * Drives a flow of goal resources: emits a data-less LOADING value, fetches remote goals and
 * copies the checked flag of stored goals onto them, then emits one SUCCESS or ERROR value whose
 * data is a fresh read of the stored goals.
 */
package app.repository

import app.data.Resource
import app.data.ResourceStatus
import com.galmevex.quasalia.data.models.Goal
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GoalSyncCollector(
    private val deps: GoalCleaner
) : suspend (FlowCollector<Resource<List<Goal>>>) -> Unit {

    private val keepChecked: Boolean = false

    override suspend fun invoke(collector: FlowCollector<Resource<List<Goal>>>) {
        collector.emit(Resource(ResourceStatus.LOADING, null, null))
        val localGoals = deps.database.getUserDataDao().getGoals()

        if (this.keepChecked) {
            collector.emit(Resource(ResourceStatus.LOADING, localGoals, null))
        }

        val result = try {
            val remoteGoals = deps.api.getGoals()

            // Carry the checked state of the stored goals over to the fetched ones
            if (remoteGoals != null && localGoals != null) {
                for (goal: Goal in remoteGoals) {
                    // When stored goals share an id, lastOrNull lets the last stored goal decide
                    // the flag.
                    val match = localGoals.lastOrNull { it.id == goal.id }
                    if (match != null) {
                        goal.isChecked = match.isChecked
                    }
                }
                deps.removeUncheckedCustomGoals(remoteGoals)
            }
            // The data comes from a new DAO read, not from remoteGoals; a null list on either side
            // skips the merge but still succeeds.
            Resource.success(deps.database.getUserDataDao().getGoals())
        } catch (t: Throwable) {
            Timber.e(t)
            Resource.error(t, deps.database.getUserDataDao().getGoals())
        }
        collector.emit(result)
    }
}
