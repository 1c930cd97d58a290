/*
 * Holds the three values that InfoDialogFragment copies from its arguments for the layout's data
 * binding: headerData gets the icon, messageData the description and footerData the button
 * caption. Both repositories are passed straight to ScreenViewModel.
 */
package com.galmevex.quasalia.ui.modules.dialog.info

import androidx.lifecycle.MutableLiveData
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InfoDialogViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    val messageData = MutableLiveData<String>()
    val footerData = MutableLiveData<String>()
    val headerData = MutableLiveData<String>()
}
