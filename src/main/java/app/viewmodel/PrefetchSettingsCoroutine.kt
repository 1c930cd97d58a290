/*
 * Preloads screen content at startup by draining a ScreenContentLoader built over the
 * screenContentV2 repository.
 */
package app.viewmodel

import kotlinx.coroutines.flow.flow
import app.data.Resource
import app.repository.ScreenContentLoader
import com.galmevex.quasalia.data.models.ScreenContentV2
import kotlinx.coroutines.flow.collect
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.screenContentV2Repository

class PrefetchSettingsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val lazyLoader = ScreenContentLoader(viewModel.screenContentV2Repository, null)
        // with makes the loader the receiver, so its invoke emits into this flow's collector;
        // collect runs it to completion and drops each Resource.
        return flow<Resource<List<ScreenContentV2>>> { with(lazyLoader) { invoke() } }.collect()
    }
}
