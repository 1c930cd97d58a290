package com.galmevex.quasalia.ui.modules.yellowinfo

import app.repository.QuasaLiaAnalytics
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The yellow info dialog shows its texts from its navigation arguments; the view model only logs
 * the screen view through analytics.
 */
@HiltViewModel
class YellowInfoViewModel @Inject constructor(
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(analyticsRepository = analyticsRepository)
