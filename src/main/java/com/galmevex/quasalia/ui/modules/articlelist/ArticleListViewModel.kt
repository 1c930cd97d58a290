package com.galmevex.quasalia.ui.modules.articlelist

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import com.galmevex.quasalia.data.models.ScreenContentV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel

@HiltViewModel
class ArticleListViewModel @Inject constructor(
    private val customizableViewRepository: ScreenContentRepository2,
    private val articleRepository: ArticleRepository,
    analyticsHelper: QuasaLiaAnalytics,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel(null, analyticsHelper, customizableViewRepository) {

    /**
     * Mirrors screenContent. A MediatorLiveData only pulls from its source while it is observed,
     * so it updates once the fragment is watching.
     */
    val modules = MediatorLiveData<ScreenContentV2>()

    init {
        val args = ArticleListFragmentArgs.fromSavedStateHandle(savedStateHandle)
        launch {
            screenContent.value = customizableViewRepository.findBySlug(args.rootPageSlug.orEmpty())
        }
        // Every value is copied as it is, null included.
        modules.addSource(screenContent) { content ->
            modules.value = content
        }
    }
}
