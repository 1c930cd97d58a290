/*
 * Collects a cold flow whose body is DiarySyncFlow's invoke on the drinks repository, suspending
 * until it finishes and ignoring emitted values.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.DiarySyncFlow
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.drinksRepository

suspend fun loadProfileTask(model: SplashScreenViewModel) = flow(DiarySyncFlow(model.drinksRepository)::invoke).collect()
