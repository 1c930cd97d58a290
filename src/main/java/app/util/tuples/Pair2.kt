/*
 * Pairs two covariant values in a serializable data class that prints as "(first, second)".
 */
package app.util.tuples

import java.io.Serializable

data class Pair2<out A, out B>(val first: A, val second: B) : Serializable {

    override fun toString(): String = "($first, $second)"
}
