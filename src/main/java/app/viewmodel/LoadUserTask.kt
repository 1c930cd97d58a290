package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.ArticleLoadFlow
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * Exceptions from awaitValue are not caught here and reach the caller.
 */
suspend fun loadUserTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, ArticleLoadFlow(model.syncRepository, null)))
