package app.article

/** A row of an article: its kind and the id of the content it shows (negative for fixed rows). */
abstract class ArticleItem(
    val type: ArticleViewType,
    contentId: Int,
) {
    val rowId = contentId
}
