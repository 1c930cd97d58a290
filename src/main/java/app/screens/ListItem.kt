package app.screens

import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.ScreenContentV2
import feed.DiscoverItemType

/** A row of the discover list: a CMS section with its articles, or one article of a section. */
sealed interface ListItem

data class ScreenListItem(val screenContent: ScreenContentV2, val articles: List<ArticleV2>) : ListItem {
    val type get() = DiscoverItemType.from(screenContent.type)
}

data class ArticleListItem(val article: ArticleV2, val screenContent: ScreenContentV2) : ListItem
