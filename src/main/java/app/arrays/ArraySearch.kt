package app.arrays

abstract class ArraySearch {
    companion object {
        /**
         * Binary search over the first [toIndex] elements, without precondition checks.
         * Returns the index of [key], or the inverted insertion point when it is absent.
         */
        @JvmStatic
        fun binarySearchLongs(array: LongArray, toIndex: Int, key: Long): Int {
            var low = 0
            // A toIndex of 0 makes high -1, so the loop is skipped and -1 is returned.
            var high = toIndex - 1
            while (low <= high) {
                // Parsed as (low + high) ushr 1; the unsigned shift keeps the midpoint correct
                // even when the sum overflows Int.
                val mid = low + high ushr 1
                val midVal = array[mid]
                if (midVal < key) low = mid + 1
                else if (midVal > key) high = mid - 1
                else return mid
            }
            // Example: searching 5 in [1, 3, 7] ends with low = 2 and returns -3; the insertion
            // point is -result - 1.
            return low.inv()
        }

        /**
         * Binary search over the first [toIndex] elements, without precondition checks.
         * Returns the index of [key], or the inverted insertion point when it is absent.
         */
        @JvmStatic
        fun binarySearchInts(toIndex: Int, key: Int, array: IntArray): Int {
            var low = 0
            var high = toIndex - 1
            while (low <= high) {
                val mid = low + high ushr 1
                val midVal = array[mid]
                if (midVal < key) low = mid + 1
                else if (midVal > key) high = mid - 1
                else return mid
            }
            return low.inv()
        }

        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)

        @JvmField
        val EMPTY_LONGS: LongArray = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = emptyArray<Any?>()
    }
}
