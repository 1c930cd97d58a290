/*
 * Hilt view model for the month-selection step: it hands its repository and analytics to the base
 * class and exposes monthState, the trigger the fragment observes to open its month picker.
 */
package com.galmevex.quasalia.ui.modules.dashboard.addmoredays.selectmonth

import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import app.diary.TriggerLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddMoreDaysSelectMonthViewModel @Inject constructor(
        screenContentRepository: ScreenContentRepository, analytics: QuasaLiaAnalytics
) : ScreenViewModel(screenContentRepository, analytics) {

    val monthState = TriggerLiveData<Unit>(0)

}
