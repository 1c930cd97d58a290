package com.galmevex.quasalia.ui.modules.onboarding.getready

import android.content.SharedPreferences
import app.screen.ScreenViewModel
import app.legal.LegalRepository
import androidx.lifecycle.MutableLiveData
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository

/**
 * Holds preferences and the legal repository for the get-ready screen; screen content and
 * analytics go to ScreenViewModel.
 */
class GetReadyViewModel(
    val analyticsRepository: QuasaLiaAnalytics,
    screenContentRepository: ScreenContentRepository,
    val sharedPreferences: SharedPreferences,
    val legalRepository: LegalRepository,
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository,
) {
    var initialized = false
    /** The terms box's tick under the name ui/helpers/CheckedChangeListener sets it by. */
    var termsAndCondAccepted: Boolean
        get() = initialized
        set(value) { initialized = value }
    // A single-fire live data (app.diary.TriggerLiveData) in the first commit; that class is out of the build.
    val contentLiveData = MutableLiveData<Boolean>()

}
