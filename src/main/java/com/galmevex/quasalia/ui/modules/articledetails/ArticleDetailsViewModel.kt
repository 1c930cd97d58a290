package com.galmevex.quasalia.ui.modules.articledetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.galmevex.quasalia.data.models.ArticleV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.article.ArticleItem
import app.article.ArticleLink
import app.article.ArticleMentalHealthLink
import app.articledetails.ArticleContentLoader
import app.articledetails.ArticleDetailsFragmentArgs
import app.articledetails.CtaButtonClick
import app.articledetails.MentalHealthIDidItClick
import app.articledetails.RelatedArticleClick
import app.repository.ArticleRepository
import app.repository.QuasaLiaAnalytics
import app.screen.ScreenViewModel

@HiltViewModel
class ArticleDetailsViewModel @Inject constructor(
    val repository: ArticleRepository,
    val analyticsRepository: QuasaLiaAnalytics,
    savedStateHandle: SavedStateHandle
) : ScreenViewModel() {
    val slug = ArticleDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).slug
    val loadingLiveData = MutableLiveData(false)
    val contentLiveData = MutableLiveData<ArticleV2>()
    val relatedLiveData = MutableLiveData<List<ArticleV2>>()
    val titleBarVisibleLiveData = MutableLiveData(false)

    /** The article's rows as ArticleContentLoader builds them, related articles last. */
    val article = MutableLiveData<List<ArticleItem>>()

    /** Whether the article belongs to the mental health category. */
    val mentalHealth = MutableLiveData(false)

    init {
        // The article's rows, its related articles last, come from ArticleContentLoader; loading is
        // cleared once they are built. relatedLiveData stays empty, so they aren't listed twice.
        launch {
            loadingLiveData.value = true
            contentLiveData.value = repository.getArticleBySlug(slug)
            ArticleContentLoader(this@ArticleDetailsViewModel).load()
            loadingLiveData.value = false
        }
    }

    /** A link, a video or a call to action opens its URL outside the app. */
    fun openUrl(url: String) = showMessage(url)

    /** A link row of the article body was pressed. */
    fun onLinkPress(link: Any) {
        when (link) {
            is ArticleLink -> onLinkClick(link)
            is ArticleMentalHealthLink -> onMentalLinkClick(link)
        }
    }

    fun onLinkClick(link: ArticleLink) {
        analyticsRepository.logButtonClick(link.analyticsTag)
        link.url?.let(::openUrl)
    }

    fun onMentalLinkClick(link: ArticleMentalHealthLink) {
        analyticsRepository.logButtonClick(link.analyticsTag)
        link.url?.let(::openUrl)
    }

    fun onVideoClick(url: String) = openUrl(url)

    fun onCtaButtonClick() {
        launch { CtaButtonClick(this@ArticleDetailsViewModel).execute() }
    }

    fun onCtaMentalHealthButtonClick() {
        launch { MentalHealthIDidItClick(this@ArticleDetailsViewModel).execute() }
    }

    fun onRelatedArticleClick(related: ArticleV2) {
        launch { RelatedArticleClick(this@ArticleDetailsViewModel, related).execute() }
    }

    /** A related article of the list below the article's body. */
    fun navigateToArticle(related: ArticleV2, view: Any) = onRelatedArticleClick(related)

    override fun onCleared() {
        // Leaving the article ends the EMM flow: its stored values go out as one event.
        analyticsRepository.logEmmFlow()
        super.onCleared()
    }
}
