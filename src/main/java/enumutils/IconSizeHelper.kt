package enumutils

/**
 * PHEButton's icon size and icon position options, held as their ids: option n has id n + 1.
 */
object IconSizeHelper {
    /** The ids of the first [count] options, in order. */
    @JvmStatic
    fun options(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The position of the option with this id. */
    @JvmStatic
    fun toIndex(id: Int): Int = id - 1
}
