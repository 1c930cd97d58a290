/*
 * Wraps a Throwable as a Serializable value whose equality and hash come from that exception.
 */
package app.util.tuples

import java.io.Serializable

class Failure(@field:JvmField val exception: Throwable): Serializable {

    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"

}
