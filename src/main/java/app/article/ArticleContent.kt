/*
 * Holds one block of article body text with its id as an ArticleItem of type CONTENT, passing the
 * id on as the base contentId; equality and hashing use both fields.
 */
package app.article

class ArticleContent(
    val content: ArticleText,
    val contentId: Int,
) : ArticleItem(
    type = ArticleViewType.CONTENT,
    contentId = contentId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleContent) return false

        if (content != other.content) return false
        if (contentId != other.contentId) return false

        return true
    }

    /**
     * Folds the id into the text's hash, e.g. a content hash of 2 and contentId 5 give 31*2+5 =
     * 67.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + contentId
        return result
    }

    override fun toString(): String {
        return "ArticleContent(content=$content, contentId=$contentId)"
    }
}
