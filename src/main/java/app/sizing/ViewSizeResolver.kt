/*
 * Resolves a size from a View. It first asks J_2.b for a result, and if that is null it suspends
 * until a pre-draw listener on the view's tree observer finishes the wait. Equality and hashing
 * both use the view and subtractPadding.
 */
package app.sizing

import android.view.View
import androidx.lifecycle.J_2
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.RemovePreDrawListener

/**
 * Resolve the [Size] from a [view].
 */
class ViewSizeResolver(
    val view: View,
    val subtractPadding: Boolean
): SizeResolver {

    override suspend fun resolveSize(): Size {
        val size = J_2.b(this)
        // A non-null result returns at once without suspending.
        if (size != null) return size

        // Wait for a pre-draw pass; the listener is removed again on cancellation
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The listener receives the continuation along with the observer captured here.
            val preDrawListener = PreDrawSizeListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // The cancellation handler refers to the same observer and listener that were
            // registered.
            continuation.invokeOnCancellation(RemovePreDrawListener(this, viewTreeObserver, preDrawListener, 2))
        }
    }

    override fun equals(other: Any?) = this === other ||
        other is ViewSizeResolver && view == other.view && subtractPadding == other.subtractPadding
    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
