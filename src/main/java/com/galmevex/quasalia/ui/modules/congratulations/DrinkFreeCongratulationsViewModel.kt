/*
 * Hilt-injected screen view model with one cold flow: each collection builds a ContentLoadSuspend
 * over the injected repository and invokes it with that flow collector.
 */
package com.galmevex.quasalia.ui.modules.congratulations

import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import app.congratulations.ContentLoadSuspend
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

@HiltViewModel
class DrinkFreeCongratulationsViewModel @Inject constructor(
        screenContentV2Repository: ScreenContentRepository2
) : ScreenViewModel() {
    val contentLoader = flow { ContentLoadSuspend(screenContentV2Repository)(this) }
}
