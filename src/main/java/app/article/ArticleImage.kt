/*
 * Article item for an image with a title, typed IMAGE.
 */
package app.article

data class ArticleImage(
    val imageUrl: String,
    val title: String,
    val contentId: Int
) : ArticleItem(ArticleViewType.IMAGE,contentId)
