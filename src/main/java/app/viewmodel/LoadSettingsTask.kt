/*
 * Runs StatsSyncFlow's invoke on the discover repository inside a flow and awaits its completion.
 */
package app.viewmodel

import kotlinx.coroutines.flow.collect
import app.repository.StatsSyncFlow
import kotlinx.coroutines.flow.flow
import com.galmevex.quasalia.ui.modules.splashscreen.SplashScreenViewModel

suspend fun loadSettingsTask(model: SplashScreenViewModel) = flow(StatsSyncFlow(model.discoverRepository)::invoke).collect()
