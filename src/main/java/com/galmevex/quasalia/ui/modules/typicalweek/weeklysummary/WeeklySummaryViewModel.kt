/*
 * Holds the weekly summary list for WeeklySummaryFragment, which fills it from yourWeekRepository
 * on each start; screen content and analytics go to ScreenViewModel.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.weeklysummary

import androidx.lifecycle.MutableLiveData
import com.galmevex.quasalia.data.models.YourDay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.YourDayRepository
import app.screen.ScreenViewModel

@HiltViewModel
class WeeklySummaryViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    val yourWeekRepository: YourDayRepository,
    analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(
    screenContentRepository = screenContentRepository,
    analyticsRepository = analyticsRepository,
) {
    /**
     * It starts with no value and allows null; the fragment's observer ignores nulls.
     */
    val summary: MutableLiveData<List<YourDay>?> =
        MutableLiveData<List<YourDay>?>()
}
