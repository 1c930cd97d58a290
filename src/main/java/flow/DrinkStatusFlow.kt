/*
 * Wraps an upstream flow of daily status lists. Each collection maps every emitted list to a copy
 * sorted by ascending epochDay and passes that copy to the collector.
 */
package flow

import com.galmevex.quasalia.data.models.DrinkDiaryDailyStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The drink diary's daily statuses, in day order.
 */
class DrinkStatusFlow(
    private val upstream: Flow<List<DrinkDiaryDailyStatus>>,
    val kind: Int,
) : Flow<List<DrinkDiaryDailyStatus>> {
    override suspend fun collect(collector: FlowCollector<List<DrinkDiaryDailyStatus>>) =
        upstream.map { statuses -> statuses.sortedBy { it.epochDay } }.collect(collector)
}
