/*
 * Represents an article's top header as an ArticleItem of type HEADER with contentId fixed at -1.
 * Equality, hashing and the string form cover the title and three extra properties.
 */
package app.article

class ArticleHeader(
    val title: String,
) : ArticleItem(
    type = ArticleViewType.HEADER,
    contentId = -1,
) {
    /**
     * Category, imageUrl and missionCompleted are fixed at null, null and false in every instance,
     * so two headers compare equal exactly when their titles match.
     */
    val category: String? = null
    val imageUrl: String? = null
    val missionCompleted: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleHeader) return false

        if (title != other.title) return false
        if (category != other.category) return false
        if (imageUrl != other.imageUrl) return false
        if (missionCompleted != other.missionCompleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null category or imageUrl adds 0 to the hash, matching the null-safe comparison in
        // equals.
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + missionCompleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleHeader(title=$title, category=$category, imageUrl=$imageUrl, isMissionCompleted=$missionCompleted)"
    }
}
