package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.StatsSyncFlow
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The return type is inferred from awaitValue, so it follows that call's result.
 */
suspend fun loadSettingsTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, StatsSyncFlow(null, model.diaryStatusDao)))
