/*
 * Runs a FreeDaySyncLambda over the free day repository to completion at startup, using its invoke
 * as the flow body and discarding all emitted values.
 */
package app.viewmodel

import kotlinx.coroutines.flow.flow
import app.repository.FreeDaySyncLambda
import kotlinx.coroutines.flow.collect
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

class PrefetchTagsCoroutine(private val viewModel: SplashScreenViewModel) {
    suspend fun run(): Any? {
        val freeDayRepository = viewModel.freeDayRepository
        return flow(FreeDaySyncLambda(freeDayRepository)::invoke).collect()
    }
}
