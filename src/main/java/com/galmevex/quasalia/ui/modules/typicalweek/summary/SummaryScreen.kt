package com.galmevex.quasalia.ui.modules.typicalweek.summary

import app.summary.ActionToInfo
import app.ui.adapter.PageAdapter
import com.galmevex.views.PHECarousel

// The summary screen's calls under the names SummaryFragment uses.

/** A carousel of the summary's results. */
internal fun PHECarousel.setPageAdapter(adapter: PageAdapter) {
    viewPager!!.adapter = adapter
    configurePager()
}

/**
 * "How are calories calculated": the info dialog with the screen's texts (the summary case of the merged
 * ViewModelActionHandler, moved here); nothing while the screen content is still loading.
 */
fun SummaryViewModel.onHowCaloriesAreCalculated() {
    screenContentLiveData.value?.let { screenContent ->
        navigate(ActionToInfo(screenContent.getPropValue("calories_info_title"),
            screenContent.getPropValue("calories_info_description"), null, true))
    }
}
