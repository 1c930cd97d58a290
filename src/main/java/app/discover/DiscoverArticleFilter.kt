/*
 * Chooses which rows the discover screen shows and is called as a four-argument function. With an
 * expanded view and a non-blank search, it matches text without regard to case. Otherwise it keeps
 * only the rows whose screen id equals the id of the navigation entry at the given position, read
 * from the view model's navigationEvents.
 */
package app.discover

import app.screens.ArticleListItem
import app.screens.ListItem
import app.screens.ScreenListItem
import com.galmevex.quasalia.ui.modules.dashboard.discover.DiscoverViewModel

class DiscoverArticleFilter(
    private val viewModel: DiscoverViewModel
) : (List<ListItem>?, Int?, Boolean?, String?) -> List<ListItem> {
    override fun invoke(
        items: List<ListItem>?,
        position: Int?,
        expanded: Boolean?,
        search: String?,
    ): List<ListItem> {
        // Null or empty input gives an empty list. An expanded view whose search is null or blank
        // also gives an empty list.
        return if (items.isNullOrEmpty() || (expanded == true && (search == null || search.isBlank()))) {
               emptyList()
            } else if (expanded == true && search != null && !search.isBlank()) {
                // A screen row also matches through any of its articles. Article bodies are joined
                // with the default ", " separator before the search, so a match can span two
                // bodies.
                items.filter {
                    when(it) {
                        is ScreenListItem -> {
                            (it.screenContent.title?.contains(search,true) == true) ||
                            (it.screenContent.description?.contains(search,true) == true) ||
                            (it.articles.any {
                                it.description.contains(search,true)
                            }) ||
                            (it.articles.any {
                                it.title.contains(search,true)
                            }) ||
                            (it.articles.any {
                                it.content.joinToString { content -> content.body }.contains(
                                    search
                                ,true)
                            })
                        }

                        is ArticleListItem -> {
                            it.article.title.contains(search,true) ||
                            it.article.description.contains(search,true) ||
                            it.article.content.joinToString { content ->
                                content.body
                            }.contains(
                                search
                            ,true) ||
                            (it.screenContent.title?.contains(search,true) == true)
                        }
                    }
                }
            } else {
                    // Reached when expanded is false or null, and any search text is then ignored.
                    // A missing position means index 0. An index past the end of the navigation
                    // list, e.g. position 3 with two entries, gives an empty list through
                    // getOrNull.
                    val nav = viewModel.navigationEvents.value
                    val navItem = nav?.getOrNull(position?:0)

                    if (navItem == null) {
                        emptyList()
                    } else {
                        items.filter {
                            // This when has no else branch, so these two subtypes cover every
                            // ListItem.
                            when (it) {
                                is ScreenListItem -> it.screenContent.id == navItem.id
                                is ArticleListItem -> it.screenContent.id == navItem.id
                            }
                        }
                    }
            }
        }
}
