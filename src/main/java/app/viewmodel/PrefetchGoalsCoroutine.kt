/*
 * Runs a DrinkSyncFlow over the discover repository to completion at startup, using its invoke as
 * the flow body and discarding every emitted value.
 */
package app.viewmodel

import kotlinx.coroutines.flow.flow
import app.repository.DrinkSyncFlow
import kotlinx.coroutines.flow.collect
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

class PrefetchGoalsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val discoverRepository = viewModel.discoverRepository
        return flow(DrinkSyncFlow(discoverRepository)::invoke).collect()
    }
}
