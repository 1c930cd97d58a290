package app.viewmodel

import app.binding.ImageBindingAdapters
import app.repository.GoalSyncCollector
import app.support.callback.CallbackAdapter
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

/**
 * Nothing here catches errors, so a failing awaitValue propagates to whoever awaits this.
 */
suspend fun loadReminderTask(model: SplashScreenViewModel) = ImageBindingAdapters.awaitValue(CallbackAdapter(8, GoalSyncCollector(model.goalsRepository, null)))
