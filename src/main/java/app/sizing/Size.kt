/*
 * Immutable width and height pair compared by value, with a shared ORIGINAL instance whose two
 * sides are both OriginalDimension.
 */
package app.sizing

import metrics.AccessibilityUtils

/**
 * An immutable size made of a [width] and a [height] dimension.
 */
public class Size(public val width: AccessibilityUtils, public val height: AccessibilityUtils) {

    public companion object {
        public val ORIGINAL: Size = Size(OriginalDimension, OriginalDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31 multiplier makes the hash depend on order, so swapped dimensions usually hash
        // differently while staying consistent with equals.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
