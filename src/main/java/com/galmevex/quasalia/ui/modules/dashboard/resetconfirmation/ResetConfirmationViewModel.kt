/*
 * Backs the reset confirmation dialog: it passes the content and analytics repositories to
 * ScreenViewModel, exposes the shared preferences the dialog writes its pending flag into, and
 * forwards logScreenAction to trackEvent.
 */
package com.galmevex.quasalia.ui.modules.dashboard.resetconfirmation

import android.content.SharedPreferences
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import javax.inject.Inject

@HiltViewModel
class ResetConfirmationViewModel @Inject constructor(
    val userDataRepository: UserDataRepository,
    screenContentRepository: ScreenContentRepository,
    analyticsRepository: QuasaLiaAnalytics,
    val sharedPreferences: SharedPreferences
) : ScreenViewModel(
    screenContentRepository,
    analyticsRepository = analyticsRepository
) {
    fun logScreenAction(action: String) = trackEvent(action)
}
