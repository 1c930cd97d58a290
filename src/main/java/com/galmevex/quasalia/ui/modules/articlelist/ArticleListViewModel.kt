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
import app.screens.ListItem
import com.galmevex.quasalia.data.models.ArticleV2
import app.discover.ArticleClickHandler
import app.discover.LinkedCategoryClick
import general.CustomizableViewItem

@HiltViewModel
class ArticleListViewModel @Inject constructor(
    val customizableViewRepository: ScreenContentRepository2,
    val articleRepository: ArticleRepository,
    analyticsHelper: QuasaLiaAnalytics,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel(null, analyticsHelper, customizableViewRepository) {

    /**
     * Mirrors screenContent. A MediatorLiveData only pulls from its source while it is observed,
     * so it updates once the fragment is watching.
     */
    val modules = MediatorLiveData<ScreenContentV2>()

    /** The page's sections and their articles, as LoadArticleListAction lists them. */
    val contentMediator = MediatorLiveData<List<ListItem>>()

    init {
        val args = ArticleListFragmentArgs.fromSavedStateHandle(savedStateHandle)
        launch {
            screenContent.value = customizableViewRepository.findBySlug(args.rootPageSlug.orEmpty())
            screenContent.value?.let { LoadArticleListAction(it, this@ArticleListViewModel)() }
        }
        // Every value is copied as it is, null included.
        modules.addSource(screenContent) { content ->
            modules.value = content
        }
    }

    /** An article of the list was chosen: a link opens, a container lists its articles, others open. */
    fun navigateToArticle(article: ArticleV2, view: Any?) = ArticleClickHandler(article, this)()

    /** A section's footer button: the list of the page it links to. */
    fun navigateToLinkedCategory(item: CustomizableViewItem) {
        launch { LinkedCategoryClick(item, this@ArticleListViewModel, customizableViewRepository)() }
    }
}
