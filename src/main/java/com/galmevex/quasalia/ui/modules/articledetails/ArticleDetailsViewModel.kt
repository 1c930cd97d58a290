package com.galmevex.quasalia.ui.modules.articledetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.galmevex.quasalia.data.models.ArticleV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.articledetails.ArticleDetailsFragmentArgs
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics
import app.screen.ScreenViewModel

@HiltViewModel
class ArticleDetailsViewModel @Inject constructor(
    private val repository: ArticleRepository,
    private val analyticsRepository: QuasaLiaAnalytics,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel() {
    private val slug = ArticleDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).slug
    val loadingLiveData = MutableLiveData(false)
    val contentLiveData = MutableLiveData<ArticleV2>()
    val relatedLiveData = MutableLiveData<List<ArticleV2>>()
    val titleBarVisibleLiveData = MutableLiveData(false)

    init {
        // Related articles are fetched only after the article itself. Loading is cleared only once
        // both calls return, so the list shows with both parts filled.
        launch {
            loadingLiveData.value = true
            contentLiveData.value = repository.getArticleBySlug(slug)
            relatedLiveData.value = repository.getArticlesByIds(contentLiveData.value?.relatedInfoPages.orEmpty())
            loadingLiveData.value = false
        }
    }

    override fun onCleared() {
        // Leaving the article ends the EMM flow: its stored values go out as one event.
        analyticsRepository.logEmmFlow()
        super.onCleared()
    }
}
