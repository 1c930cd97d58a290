/*
 * Represents a header with a description, optional image and optional background colour as an
 * ArticleItem of type HEADER_WITH_BACKGROUND, with contentId fixed at -1. Its equals and hashCode
 * use the same five fields.
 */
package app.article

class ArticleHeaderWithBackground(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val backgroundColor: Int?,
    ) : ArticleItem(
    type = ArticleViewType.HEADER_WITH_BACKGROUND,
    contentId = -1,
) {
    /**
     * Always false, so it never makes two instances differ.
     */
    val missionCompleted: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleHeaderWithBackground) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (missionCompleted != other.missionCompleted) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Combines the fields in a fixed order: title, description, imageUrl, missionCompleted,
     * backgroundColor. Each step multiplies the running result by 31, and a null imageUrl or
     * colour adds 0, so objects that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + missionCompleted.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleHeaderWithBackground(title=$title, description=$description, imageUrl=$imageUrl, isMissionCompleted=$missionCompleted, backgroundColor=$backgroundColor)"
    }


}
