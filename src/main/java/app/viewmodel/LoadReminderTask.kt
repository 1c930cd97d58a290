/*
 * Passes the GoalSyncCollector instance itself, built on the goals repository, as the flow body,
 * then collects it to completion, discarding values.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.GoalSyncCollector
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel.Companion.goalsRepository

suspend fun loadReminderTask(model: SplashScreenViewModel) = flow(GoalSyncCollector(model.goalsRepository)).collect()
