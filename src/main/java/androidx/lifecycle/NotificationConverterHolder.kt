/*
 * Binds a coroutine scope to the builder's lifecycle. The scope's Job is cancelled when that
 * lifecycle is DESTROYED, whether at construction or on any later state change.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import notification.NotificationBuilder

class NotificationConverterHolder(
    val builder: NotificationBuilder,
    override val coroutineContext: CoroutineContext
) : LifecycleEventObserver, CoroutineScope {

    init {
        // Cancel the scope right away when the lifecycle is already destroyed
        if (builder.lifecycle === LegalConverterHolder.DESTROYED) {
            coroutineContext[Job]?.cancel(null)
        }
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A state at or below DESTROYED counts as ended, and any higher state leaves the scope
        // running.
        if (builder.lifecycle.compareTo(LegalConverterHolder.DESTROYED) <= 0) {
            builder.detachOwner(this)
            coroutineContext[Job]?.cancel(null)
        }
    }
}
