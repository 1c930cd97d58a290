/*
 * Related article item whose content id is the article id converted with toInt.
 */
package app.article

import com.galmevex.quasalia.data.models.ArticleV2

data class ArticleRelatedItem(
    val article: ArticleV2,
    val onClickCallback: (ArticleV2) -> Unit
) : ArticleItem(ArticleViewType.RELATED_ITEM, article.id.toInt())
