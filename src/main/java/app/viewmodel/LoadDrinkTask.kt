package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.GoalLoadingFlow
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The return type is inferred, so changing awaitValue's result type changes this signature.
 */
suspend fun loadDrinkTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, GoalLoadingFlow(null, model.settingsStore)))
