/*
 * Builds the discover screen state in the view model. It finds the root section by slug, loads its
 * child sections, publishes them and their titles as tabs, then turns each section into list
 * items. navigationEvents is set first because the tab-index coroutine and the article mapping
 * both read it.
 */
package app.discover

import androidx.lifecycle.viewModelScope
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel
import app.screens.ArticleListItem
import app.screens.ScreenListItem
import feed.DiscoverItemType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DiscoverContentLoader(
    private val viewModel: DiscoverViewModel
) {

    suspend operator fun invoke() {
        // If there is no root section, nothing is updated and the earlier view model values stay.
        val rootSection = viewModel.screenContentRepository2.findBySlug("discover") ?: return
        val sectionNavigations = viewModel.screenContentRepository2.findByIds(rootSection.childrenIds)
        viewModel.navigationEvents.value = sectionNavigations
        // Null titles become empty strings, so there is still one tab title per section.
        viewModel.tabTitles.value = sectionNavigations.map { it.title.orEmpty() }
        viewModel.viewModelScope.launch {
            // This runs in its own coroutine, so the article list below is built without waiting
            // for the 100 ms delay.
            if (viewModel.scrollToMentalHealth) {
                delay(100)
                val mentalHealthModule =
                    viewModel.navigationEvents.value?.find { it.title?.lowercase() == "mental health" }
                viewModel.tabIndex.value = viewModel.navigationEvents.value?.indexOf(mentalHealthModule) ?: 0
            }
        }
        viewModel.articles.value =
            viewModel.navigationEvents.value?.map { section ->
                val articles = viewModel.articleRepository?.getArticlesByIds(section.articlesIds).orEmpty()
                ScreenListItem(section, articles)
            }?.filter { section ->
                // Article sections without articles are dropped, unsupported view types are logged and dropped
                when (section.type) {
                    DiscoverItemType.CAROUSEL,
                    DiscoverItemType.GRID,
                    DiscoverItemType.FEATURED -> section.articles.isNotEmpty()

                    DiscoverItemType.UNKNOWN,
                    DiscoverItemType.UNSUPPORTED -> {
                        Timber.e("Unknown view type: ${section.screenContent.type}")
                        false
                    }

                    else -> true
                }
            }?.flatMap { section ->
                when (section.type) {
                    // List and hero types expand into one row per article. A section with three
                    // articles gives three rows, or one row if it is a hero.
                    DiscoverItemType.ARTICLE_LIST_ITEM -> {
                        section.articles.map { ArticleListItem(it, section.screenContent) }
                    }

                    DiscoverItemType.ARTICLE_LIST_SMALL_ITEM_ELEMENT -> {
                        section.articles.map { ArticleListItem(it, section.screenContent) }
                    }

                    DiscoverItemType.HERO_ITEM -> {
                        // Only the first article is shown as hero
                        section.articles.map { ArticleListItem(it, section.screenContent) }.take(1)
                    }

                    else -> listOf(section)
                }
            }
    }
}
