/*
 * Starts loading the mental_mood screen content as soon as the view model is created and passes a
 * selected mood to loadArticleCoroutine together with this view model. moodState and
 * navigationEvents are public mutable LiveData that nothing in this class writes, and moodSource
 * may be injected as null.
 */
package com.galmevex.quasalia.ui.modules.mental.moodchooser

import androidx.lifecycle.MutableLiveData
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import app.screens.loadArticleCoroutine
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.ScreenContentV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MentalMoodChooserViewModel @Inject constructor(
    val analyticsRepository: QuasaLiaAnalytics,
    val screenContentNewRepository: ScreenContentRepository2,
    val moodSource: ArticleRepository?
) : ScreenViewModel(analyticsRepository = analyticsRepository, screenContentRepository2 = screenContentNewRepository) {
    val moodState = MutableLiveData<ScreenContentV2>()

    val navigationEvents = MutableLiveData<ArticleV2>()

    init {
        // Called from init, so loading runs once per view model instance, before any view binds to
        // it.
        loadScreenData("mental_mood")
    }

    /**
     * A null selection is loaded as the empty slug, which matches no content.
     */
    fun onMoodSelected(string: String?) {
        launch { loadArticleCoroutine(this@MentalMoodChooserViewModel, string.orEmpty()) }
    }
}
