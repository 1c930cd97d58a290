/*
 * Extends ScreenViewModel with two live values the about fragment observes: error texts and the
 * section list. It hands a clicked row's value to showMessage as text, so a null value becomes the
 * string "null".
 */
package com.galmevex.quasalia.ui.modules.about

import androidx.lifecycle.MutableLiveData
import app.screen.ScreenViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.galmevex.quasalia.data.models.AppSection
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository

@HiltViewModel
class AboutViewModel @Inject constructor(
    screenContentRepository: ScreenContentRepository,
    analyticsRepository: QuasaLiaAnalytics
) : ScreenViewModel(screenContentRepository, analyticsRepository) {

    val errorEvents = MutableLiveData<String>();

    val contentItems = MutableLiveData<List<AppSection>>()

    /** A row's button: its address is opened (the screen's message event). */
    fun navigateToUrl(url: Any?) = showMessage(url.toString())
}
