/*
 * Builds the flat list for an article screen from its child screens. Each child id is looked up
 * and paired with its articles, and sections without articles are dropped. Each section then
 * expands by type into article rows, sometimes led by its header row, and the result replaces the
 * mediator's value.
 */
package com.galmevex.quasalia.ui.modules.articlelist

import com.galmevex.quasalia.data.models.ScreenContentV2
import app.screens.ArticleListItem
import app.screens.ListItem
import app.screens.ScreenListItem
import feed.DiscoverItemType as SectionType

class LoadArticleListAction(
    private val screenContent: ScreenContentV2,
    private val viewModel: ArticleListViewModel
) {
    suspend operator fun invoke() {
        val childIds = screenContent.childrenIds
        // Load the screen content for each child
        val screens = childIds.mapNotNull {
            viewModel.customizableViewRepository.findById(it)
        }
        val sections = screens.map {
            ScreenListItem(it, viewModel.articleRepository.getArticlesByIds(it.articlesIds))
        }.filter { it.articles.isNotEmpty() }
        // Sections without a known type are shown as their header only
        val processedSections = sections.map { section ->
            when (section.type) {
                // Hero sections give article rows only, with no header row whatever hideHeader
                // says.
                SectionType.HERO_ITEM -> section.articles.map { article ->
                    ArticleListItem(article, section.screenContent)
                }
                // The header row comes first unless hideHeader is set; three articles with a
                // visible header give four rows.
                SectionType.ARTICLE_LIST_ITEM -> {
                    val childs = mutableListOf<ListItem>()
                    if (!section.screenContent.hideHeader) {
                        childs.add(section)
                    }
                    childs.addAll(section.articles.map { article ->
                        ArticleListItem(article, section.screenContent)
                    })
                    childs

                }
                // Expands the same way as the article list type.
                SectionType.ARTICLE_LIST_SMALL_ITEM_ELEMENT -> {
                    val childs = mutableListOf<ListItem>()
                    if (!section.screenContent.hideHeader) {
                        childs.add(section)
                    }
                    childs.addAll(section.articles.map { article ->
                        ArticleListItem(article, section.screenContent)
                    })
                    childs
                }
                else -> {
                    listOf(section)
                }
            }
        }.flatten()

        // Each run replaces the whole list rather than appending to it.
        viewModel.contentMediator.value = processedSections
    }
}
