package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.ConsumptionLoadFlow
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * As in the other load tasks, only one flow argument is non-null here.
 */
suspend fun loadPreferencesTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, ConsumptionLoadFlow(null, model.consumptionRepository)))
