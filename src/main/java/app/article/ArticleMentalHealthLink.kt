package app.article

import com.galmevex.quasalia.data.models.ArticleV2Content

/**
 * Same fields as ArticleLink, but with the MENTAL_HEALTH_LINK type and its own callback.
 */
data class ArticleMentalHealthLink(
    val content: ArticleV2Content,
    val contentDescription:String?,
    val contentId: Int,
    val url: String?,
    val analyticsTag: String?,
    val onClickCallback: (ArticleMentalHealthLink) -> Unit

) : ArticleItem(ArticleViewType.MENTAL_HEALTH_LINK, contentId)
