package app.congratulations

import app.repository.ScreenContentRepository2
import kotlinx.coroutines.flow.FlowCollector

class ContentLoadSuspend(private val repository: ScreenContentRepository2) {
    /**
     * Emits once: the CMS content of the drink-free congratulations popup, or null when none is stored.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.findBySlug("drink_free_congratulations_popup"))
    }
}
