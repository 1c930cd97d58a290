package app.sizing

/**
 * A [SizeResolver] that always resolves to [Size.ORIGINAL].
 */
class OriginalSizeResolver : SizeResolver {

    val size: Size = Size.ORIGINAL

    override suspend fun resolveSize(): Size = size

    /**
     * All instances are equal, since size is always Size.ORIGINAL.
     */
    override fun equals(other: Any?) = this === other || other is OriginalSizeResolver && size == other.size
    override fun hashCode() = size.hashCode()
}
