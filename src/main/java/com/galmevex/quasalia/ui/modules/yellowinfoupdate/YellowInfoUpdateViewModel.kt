package com.galmevex.quasalia.ui.modules.yellowinfoupdate

import app.repository.QuasaLiaAnalytics
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The yellow info update dialog shows its texts and buttons from its navigation arguments; the
 * view model logs the screen view through analytics.
 */
@HiltViewModel
class YellowInfoUpdateViewModel @Inject constructor(
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(analyticsRepository = analyticsRepository)
