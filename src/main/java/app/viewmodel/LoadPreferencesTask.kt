/*
 * Uses ConsumptionLoadFlow's collect on the consumption repository as a flow body, run to
 * completion by the argumentless collect, which drops emitted values.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.ConsumptionLoadFlow
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.consumptionRepository

suspend fun loadPreferencesTask(model: SplashScreenViewModel) = flow(ConsumptionLoadFlow(model.consumptionRepository)::collect).collect()
