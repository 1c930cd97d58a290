/*
 * Holds a bullet list's strings, title and contentId, always tagged with the BULLET_LIST view
 * type.
 */
package app.article

data class BulletListItem(
    val items: List<String>,
    val title: String,
    val contentId: Int
) : ArticleItem(type = ArticleViewType.BULLET_LIST, contentId = contentId)
