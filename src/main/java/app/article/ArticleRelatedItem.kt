package app.article

import app.ui.events.CallbackDispatcher
import com.galmevex.quasalia.data.models.ArticleV2

/**
 * article.id converted with toInt() is passed to ArticleItem as the content id.
 */
data class ArticleRelatedItem(
    val article: ArticleV2,
    val onClickCallback: CallbackDispatcher
) : ArticleItem(ArticleViewType.RELATED_ARTICLE, article.id.toInt())
