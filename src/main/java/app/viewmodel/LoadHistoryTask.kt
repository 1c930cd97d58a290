/*
 * Wraps ScreenSyncCoroutine's invoke over the screen content repository in a cold flow and
 * collects it at once, ignoring values; exceptions reach the caller.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.ScreenSyncCoroutine
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.screenContentRepository

suspend fun loadHistoryTask(model: SplashScreenViewModel) = flow(ScreenSyncCoroutine(model.screenContentRepository)::invoke).collect()
