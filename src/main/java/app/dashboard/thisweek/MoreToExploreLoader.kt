/*
 * Builds the "More to explore" section. It looks up content by slug and fetches the content's
 * articles by id. Each article is wrapped as a section item, the items are ordered, and a
 * single-section list is published to the view model's weekSummary.
 */
package app.dashboard.thisweek

import com.galmevex.quasalia.data.models.DiscoverSectionConverted
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel
import app.repository.ArticleOrderComparator
import kotlinx.coroutines.CoroutineScope

class MoreToExploreLoader(
    private val viewModel: ThisWeekViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content = viewModel.screenContentV2Repository.findBySlug("this_week_more_to_explore") ?: return
        val linked = viewModel.screenContentV2Repository.findByIds(content.childrenIds).firstOrNull()
        val ids = content.articlesIds
        val allArticles = viewModel.articleRepository.getArticlesByIds(ids)
        // Only the title, description, image URL, id and slug come from the article. The other
        // constructor arguments are fixed constants.
        val list = allArticles.map { article ->
            DiscoverSectionItemConverted(
                0L,
                0,
                article.title,
                article.description,
                article.imageUrl,
                null,
                null,
                article.id,
                false,
                article.slug
            )
        }
        // The order comes from ArticleOrderComparator, which receives 2 and the content's own id
        // list, rather than from the order the repository returned.
        val sorted = list.sortedWith(ArticleOrderComparator(2, ids))
        // The whole value is replaced by a one-element list titled "More to explore" in the
        // "article_list_small_items" style, so any earlier sections are dropped.
        viewModel.weekSummary.value = (
            listOf(
                DiscoverSectionConverted(
                    0,
                    "More to explore",
                    0,
                    "article_list_small_items",
                    null,
                    sorted
                )
            )
        )
    }
}
