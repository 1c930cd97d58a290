/*
 * Supplies the current wall-clock time in milliseconds as a plain function value.
 */
package app.imageutil

object CurrentTimeMillisRef : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
