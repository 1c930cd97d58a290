/*
 * Looks up the screen content stored under the had-a-drink popup slug and emits the result, which
 * may be null, into the collector it is given.
 */
package app.ui.drinksheet

import app.repository.ScreenContentRepository2
import kotlinx.coroutines.flow.FlowCollector
import com.galmevex.quasalia.data.models.ScreenContentV2

class DrinkPopupStateAction(
    private val repository: ScreenContentRepository2
) {
    suspend operator fun invoke(
        emit: FlowCollector<ScreenContentV2?>
    ) {
        val value = repository.findBySlug("had_a_drink_this_day_popup")
        emit.emit(value)
    }
}
