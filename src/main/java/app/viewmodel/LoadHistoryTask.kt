package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.ScreenSyncCoroutine
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The return type is inferred, so callers get exactly what awaitValue produces for this flow.
 */
suspend fun loadHistoryTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, ScreenSyncCoroutine(null, model.screenContentRepository7)))
