package com.galmevex.quasalia.ui.modules.mental.moodchooser

import androidx.lifecycle.MutableLiveData
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.screen.LoadScreenDataV2
import app.screen.ScreenViewModel
import app.screens.LoadArticleCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MentalMoodChooserViewModel @Inject constructor(
    val analyticsRepository: QuasaLiaAnalytics,
    val screenContentNewRepository: ScreenContentRepository2,
    val moodSource: ArticleRepository?
) : ScreenViewModel(analyticsRepository = analyticsRepository, screenContentRepository2 = screenContentNewRepository) {
    val moodState = MutableLiveData<String>()

    val navigationEvents = MutableLiveData<String>()

    /**
     * Content for "mental_mood" is requested once per view model instance. A configuration change
     * reuses it without loading again.
     */
    init {
        launch(LoadScreenDataV2("mental_mood", this))
    }

    /**
     * A null selection is passed to the loader unchanged.
     */
    fun onMoodSelected(string: String?) {
        launch(LoadArticleCoroutine(this, string))
    }
}
