/*
 * Orders comparables by direction: 0 compares naturally and any other value swaps the operands, so
 * compare(1, 2) is negative for ASCENDING and positive for DESCENDING.
 */
package ordering

class OrderComparator(val direction: Int) : Comparator<Comparable<Any?>> {

    override fun compare(thisRef: Comparable<Any?>, thatRef: Comparable<Any?>): Int {
        return when (direction) {
            0 -> {
                thisRef.compareTo(thatRef)
            }
            else -> { //  DESCENDING
                thatRef.compareTo(thisRef)
            }
        }
    }

    /**
     * Returns the shared opposite instance, so reversing any non-zero direction yields ASCENDING.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return when (direction) {
            0 -> {
                DESCENDING
            }
            else -> { // DESCENDING
                ASCENDING
            }
        }
    }

    companion object {
        val ASCENDING = OrderComparator(0)
        val DESCENDING = OrderComparator(1)
    }
}
