package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.OnboardSyncCoroutine
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * The result type comes from awaitValue, so callers depend on that call's signature.
 */
suspend fun loadStatsTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, OnboardSyncCoroutine(null, model.onboardingRepository)))
