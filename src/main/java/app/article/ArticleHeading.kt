/*
 * Represents a section heading as an ArticleItem of type HEADING; headingId is passed through as
 * the base contentId. Equality and hashing use both fields.
 */
package app.article

class ArticleHeading(
    val heading: ArticleText,
    val headingId: Int,
) : ArticleItem(
    type = ArticleViewType.HEADING,
    contentId = headingId,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleHeading) return false

        if (heading != other.heading) return false
        if (headingId != other.headingId) return false

        return true
    }

    /**
     * With a heading hash of 1 and headingId 4, the result is 31*1+4 = 35.
     */
    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = 31 * result + headingId
        return result
    }

    override fun toString(): String {
        return "ArticleHeading(heading=$heading, headingId=$headingId)"
    }
}
