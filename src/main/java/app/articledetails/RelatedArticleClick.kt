package app.articledetails

import app.component.ArticleDetailsAction
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.ui.modules.articledetails.ArticleDetailsViewModel

class RelatedArticleClick(private val viewModel : ArticleDetailsViewModel, private val article: ArticleV2) {

    /**
     * when a related article card was tapped
     * if it is a link, opening its destination
     * otherwise opening the next detail page
     */
    suspend fun execute() {
        // The full article is loaded by slug, because the card's data alone is not used to decide
        // where to go.
        val newArticle = viewModel.repository.getArticleBySlug(article.slug) ?: return

        if (viewModel.mentalHealth.value == true) {
            // Only in a mental health flow is the visited article recorded, link articles
            // included.
            viewModel.analyticsRepository.emmFlowState.visitedArticles.add(newArticle)
        }

        // Link articles open their destination instead of another detail page.
        if (newArticle.isLink) {
            viewModel.openUrl(newArticle.destination)
        } else {
            viewModel.navigate(ArticleDetailsAction(article.slug, "greenDark", false, false))
        }
    }
}
