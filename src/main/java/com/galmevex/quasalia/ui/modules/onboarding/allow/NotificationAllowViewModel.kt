/*
 * A ScreenViewModel with no behaviour of its own: it passes the screen content and analytics
 * repositories to the base class and exposes the user data and messaging dependencies as public
 * properties.
 */
package com.galmevex.quasalia.ui.modules.onboarding.allow

import app.diary.MessagingHolder
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.UserDataRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationAllowViewModel @Inject constructor(val userDataRepository : UserDataRepository, val messagingHelper : MessagingHolder, val analyticsRepository: QuasaLiaAnalytics, screenContentRepository : ScreenContentRepository): ScreenViewModel(screenContentRepository = screenContentRepository, analyticsRepository = analyticsRepository)
