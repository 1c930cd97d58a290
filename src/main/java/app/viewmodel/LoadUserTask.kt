/*
 * Runs ArticleLoadFlow's collect on the sync repository as a cold flow body and suspends until it
 * completes, discarding emissions.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.ArticleLoadFlow
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.syncRepository

suspend fun loadUserTask(model: SplashScreenViewModel) = flow(ArticleLoadFlow(model.syncRepository)::collect).collect()
