/*
 * Looks up popup content in ScreenContentRepository2 under a fixed slug and emits the result, null
 * included, to the collector.
 */
package ui.keeprecorddiary

import app.repository.ScreenContentRepository2
import kotlinx.coroutines.flow.FlowCollector

class ShowPopupCoroutine(private val popupRepository: ScreenContentRepository2) {
    suspend operator fun invoke(value: FlowCollector<Any?>) {
        val result = popupRepository.findBySlug("keep_record_popup")
        value.emit(result)
    }
}
