/*
 * Describes a call-to-action button with a title and a tap callback, always of type CTA with
 * contentId -4. equals, hashCode and toString are written by hand over those two fields.
 */
package app.article

class ButtonCtaItem(
    val title: String,
    val onClickCallback: () -> Unit,
) : ArticleItem(type = ArticleViewType.CTA, contentId = -4) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonCtaItem) return false

        if (title != other.title) return false
        // A lambda that does not override equals compares by identity, so two items rebuilt with
        // fresh callbacks are unequal even with the same title.
        if (onClickCallback != other.onClickCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (onClickCallback.hashCode())
        return result
    }

    override fun toString(): String {
        return "ArticleButtonCta(title=$title, onClickCallback=$onClickCallback)"
    }
}
