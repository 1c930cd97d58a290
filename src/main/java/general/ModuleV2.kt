package general

import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.ScreenContentV2
import feed.DiscoverItemType

/** A row of ModuleAdapter; its type's ordinal is the row's view type. */
sealed class ModuleV2(val type: DiscoverItemType?)

/** A CMS section (its title, text and button) with its articles. */
class CustomizableViewItem(val module: ScreenContentV2, val items: List<ArticleV2>, type: DiscoverItemType?) : ModuleV2(type) {
    override fun equals(other: Any?) = other is CustomizableViewItem && other.module == module && other.items == items && other.type == type
    override fun hashCode() = module.hashCode()
}

/** One article of a section. */
class ArticleViewItem(val article: ArticleV2, type: DiscoverItemType?) : ModuleV2(type) {
    fun transitionName() = "transition_${article.id}"
    override fun equals(other: Any?) = other is ArticleViewItem && other.article == article && other.type == type
    override fun hashCode() = article.hashCode()
}
