/*
 * Holds the three texts of the dialog as LiveData that its fragment fills from navigation
 * arguments. The repositories pass unchanged to ScreenViewModel.
 */
package com.galmevex.quasalia.ui.modules.dialog.notpass

import androidx.lifecycle.MutableLiveData
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class NotPassDialogViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    /**
     * Each LiveData starts empty until the fragment sets it.
     */
    val messageLiveData = MutableLiveData<String>()
    val buttonLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
}
