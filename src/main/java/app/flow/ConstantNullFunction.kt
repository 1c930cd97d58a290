/*
 * A no-argument function object that always returns null.
 */
package app.flow

object ConstantNullFunction : () -> Nothing? {
   override fun invoke(): Nothing? = null
}
