/*
 * Holds the week's entries for YourWeekFragment, which posts yourWeekRepository.loadAll() into
 * entries; the repository and analytics are public properties.
 */
package com.galmevex.quasalia.ui.modules.typicalweek.yourweek

import androidx.lifecycle.MutableLiveData
import com.galmevex.quasalia.data.models.YourDay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.repository.YourDayRepository
import app.screen.ScreenViewModel

@HiltViewModel
class YourWeekViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    val yourWeekRepository: YourDayRepository,
    val analyticsRepository: QuasaLiaAnalytics,
) : ScreenViewModel(
    screenContentRepository = screenContentRepository,
    analyticsRepository = analyticsRepository,
) {
    /**
     * It has no value until the first load posts, so observers receive nothing before then.
     */
    val entries = MutableLiveData<List<YourDay>>()
}
