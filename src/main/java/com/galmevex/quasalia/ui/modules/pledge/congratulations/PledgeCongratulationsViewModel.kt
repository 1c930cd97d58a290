/*
 * A Hilt-injected view model that hands the screen content repository and analytics to
 * ScreenViewModel. It adds no behaviour of its own beyond exposing the injected SharedPreferences
 * as a public property.
 */
package com.galmevex.quasalia.ui.modules.pledge.congratulations

import android.content.SharedPreferences
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PledgeCongratulationsViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences,
    screenContentRepository: ScreenContentRepository,
    analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(screenContentRepository, analyticsRepository)
