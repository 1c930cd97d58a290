/*
 * Suspends until the fragment view model's screen content LiveData yields a first value, then
 * passes the fragment, its view model and that value's header to a helper.
 */
package app.progress.calendar

import androidx.lifecycle.asFlow
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressFragment
import kotlinx.coroutines.flow.first

class ProgressHeaderCollector(private val fragment: ProgressFragment) {

    suspend fun collect() {
        val owner = fragment
        val viewModel = owner.viewModel
        val data = owner.viewModel.screenContentLiveData.asFlow().first()
        android.support.v4.media.session.a_2.s(owner, viewModel, data.header)
    }
}
