/*
 * Resolves a square size from a Context's display metrics, using the larger screen side for both
 * dimensions.
 */
package app.sizing

import android.content.Context

/**
 * Resolve the [Size] by using the maximum dimensions from a [Context].
 */
class ContextSizeResolver(val context: Context) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080x2340 display gives 2340 for both width and height.
        val dimension = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixels = PixelDimension(dimension)
        return Size(pixels, pixels)
    }

    override fun equals(other: Any?) = this === other || other is ContextSizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
