/*
 * Records that the reader finished a mental health article. It logs an event with the article's id
 * and slug, then marks the flow as completed. After that it shows loading for three seconds and
 * navigates with ArticleEvent(false).
 */
package app.articledetails

import app.bundle.ArgBundle
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.delay

class MentalHealthIDidItClick(private val viewModel: ArticleDetailsViewModel) {

    suspend fun execute() {
        // Nothing is logged or changed if the slug finds no article.
        val article = viewModel.repository.getArticleBySlug(viewModel.slug) ?: return
        val analytics = viewModel.analyticsRepository
        val params = ArgBundle()
        with(analytics) { params.addCommonParams(LocalDateTime.now()) }
        params.putLong(article.id, "article_id")
        params.putString("article_slug", article.slug)
        analytics.firebaseAnalytics.logEvent("mental_article_i_did_it", params.bundle)
        viewModel.analyticsRepository.emmFlowState.mentalHealthCompleted = true

        // show loading for a moment before leaving the article
        viewModel.loadingLiveData.value = true
        // delay suspends without blocking, and loading is cleared before navigating.
        delay(3000)
        viewModel.loadingLiveData.value = false

        viewModel.navigate(ArticleEvent(false))
    }
}
