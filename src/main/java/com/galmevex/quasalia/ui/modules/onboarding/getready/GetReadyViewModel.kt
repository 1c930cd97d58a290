package com.galmevex.quasalia.ui.modules.onboarding.getready

import android.content.SharedPreferences
import app.screen.ScreenViewModel
import app.legal.LegalRepository
import app.diary.TriggerLiveData
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository

/**
 * Holds preferences and the legal repository for the get-ready screen; screen content and
 * analytics go to ScreenViewModel.
 */
class GetReadyViewModel(
    private val analyticsRepository: QuasaLiaAnalytics,
    screenContentRepository: ScreenContentRepository,
    private val sharedPreferences: SharedPreferences,
    private val stateStore: LegalRepository,
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository,
) {
    var initialized = false
    val contentLiveData = TriggerLiveData(0)

}
