/*
 * Link article item typed LINK, whose click callback takes an ArticleLink argument.
 */
package app.article

data class ArticleLink(
    val content: ArticleText,
    val contentDescription:String?,
    val contentId: Int,
    val url: String?,
    val analyticsTag: String?,
    val onClickCallback: (ArticleLink) -> Unit

) : ArticleItem(ArticleViewType.LINK, contentId)
