/*
 * Related-section header item typed RELATED_HEADER, always with the fixed content id -6.
 */
package app.article

data class ArticleRelatedHeader(
    val title: String,
    val description: String) : ArticleItem(ArticleViewType.RELATED_HEADER, -6)
