/*
 * Reads all drink groups once from the repository's DAO and emits them as a single value to the
 * collector.
 */
package app.repository

import com.galmevex.quasalia.data.models.DrinkGroup
import kotlinx.coroutines.flow.FlowCollector

class EntryFlowCollector(private val repository: DrinkRepository) {
    suspend operator fun invoke(collector: FlowCollector<List<DrinkGroup>>) {
        val cached = repository.entryDao.getDrinkGroups()
        collector.emit(cached)
    }
}
