/*
 * Runs GoalLoadingFlow's collect on the legal repository as a cold flow body, discarding emitted
 * values and suspending until completion.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.GoalLoadingFlow
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.legalRepository

suspend fun loadDrinkTask(model: SplashScreenViewModel) = flow(GoalLoadingFlow(model.legalRepository)::collect).collect()
