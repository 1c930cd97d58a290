/*
 * Describes a call-to-action item of type MENTAL_HEALTH_CTA with contentId -5, whose button text
 * is fixed and whose only input is the tap callback. Equality and hashing are written by hand over
 * the text and the callback.
 */
package app.article

class MentalHealthCtaItem(
    val onClickCallback: () -> Unit
) : ArticleItem(type = ArticleViewType.MENTAL_HEALTH_CTA, contentId = -5) {

    val buttonText: String = "I did it"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentalHealthCtaItem) return false

        // buttonText is the same constant in every instance, so this check never fails, and
        // equality rests on the callback alone.
        if (buttonText != other.buttonText) return false
        if (onClickCallback != other.onClickCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttonText.hashCode()
        result = 31 * result + (onClickCallback.hashCode())
        return result
    }

    override fun toString(): String {
        return "ArticleButtonMentalHealthCta(title=$buttonText, onClickCallback=$onClickCallback)"
    }
}
