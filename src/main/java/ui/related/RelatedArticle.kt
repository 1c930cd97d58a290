/*
 * Holds a related article's label, title, image URL and link flag as a Serializable value. equals
 * compares all four fields, and hashCode combines the same fields, so objects that are equal
 * always get the same hash.
 */
package ui.related

import java.io.Serializable

class RelatedArticle(categoryLabel: String, title: String, imageUrl: String, isLink: Boolean) : Serializable {
    val categoryLabel: String = categoryLabel
    val title: String = title
    val imageUrl: String = imageUrl
    val isLink: Boolean = isLink

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RelatedArticle) {
            return false
        }
        val that = other as RelatedArticle
        if (!java.util.Objects.equals(categoryLabel, that.categoryLabel)) {
            return false
        }
        if (!java.util.Objects.equals(title, that.title)) {
            return false
        }
        if (!java.util.Objects.equals(imageUrl, that.imageUrl)) {
            return false
        }
        return isLink == that.isLink
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field; the flag
        // contributes 1231 or 1237, which are the values Boolean.hashCode gives for true and
        // false.
        return ((categoryLabel.hashCode() * 31 + title.hashCode()) * 31 + imageUrl.hashCode()) * 31 + (if (isLink) 1231 else 1237)
    }

    override fun toString(): String {
        return "BHRelatedArticle(categoryLabel=" + categoryLabel + ", title=" + title + ", imageUrl=" + imageUrl + ", isLink=" + isLink + ")"
    }
}
