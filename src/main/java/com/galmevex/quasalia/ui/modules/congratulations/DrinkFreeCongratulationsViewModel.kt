package com.galmevex.quasalia.ui.modules.congratulations

import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import app.congratulations.ContentLoadSuspend
import app.loader.CallbackAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the repository, and ScreenViewModel is built without arguments, unlike the view
 * models here that also take analytics.
 */
@HiltViewModel
class DrinkFreeCongratulationsViewModel @Inject constructor(
        screenContentV2Repository: ScreenContentRepository2
) : ScreenViewModel() {
    val contentLoader = CallbackAdapter(8, ContentLoadSuspend(screenContentV2Repository, null))
}
