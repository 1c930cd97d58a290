/*
 * Collects a flow whose body is OnboardSyncCoroutine's invoke on the onboarding repository;
 * emitted values are ignored and failures propagate to the caller.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.OnboardSyncCoroutine
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.onboardingRepository

suspend fun loadStatsTask(model: SplashScreenViewModel) = flow(OnboardSyncCoroutine(model.onboardingRepository)::invoke).collect()
