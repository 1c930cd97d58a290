package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.DiarySyncFlow
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * Failures propagate uncaught, unlike checkVersionTask, which logs them and starts migration.
 */
suspend fun loadProfileTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, DiarySyncFlow(model.drinksRepository, null)))
