package app.article

import com.galmevex.quasalia.data.models.ArticleV2Content
import app.ui.events.CallbackDispatcher

/**
 * Same fields as ArticleLink, but with MENTAL_LINK type and a CallbackDispatcher callback.
 */
data class ArticleMentalHealthLink(
    val content: ArticleV2Content,
    val contentDescription:String?,
    val contentId: Int,
    val url: String?,
    val analyticsTag: String?,
    val onClickCallback: CallbackDispatcher

) : ArticleItem(ArticleViewType.MENTAL_LINK, contentId)
