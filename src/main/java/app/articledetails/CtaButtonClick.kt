package app.articledetails

import timber.log.Timber
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel

class CtaButtonClick(private val viewModel: ArticleDetailsViewModel) {

    /**
     * opening external link from a button
     * there is a generic link from the article
     */
    suspend fun execute() {
        val article = viewModel.repository.getArticleBySlug(viewModel.slug) ?: return
        // The tap is logged even when the URL is empty and nothing opens.
        viewModel.analyticsRepository.logButtonClick(article.buttonAnalyticsTag)

        val url = article.buttonUrl
        // An empty URL only logs an error; nothing is opened.
        if (url.isEmpty()) {
            Timber.e("Article button url is null!")
            return
        }
        viewModel.openUrl(url)
    }
}
