package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

/** Frees its slot in [channel] on disposal if the slot still holds this handle. */
class ChannelSlotDisposable<T>(
    val channel: SlotChannel<*>,
    val index: Long,
    val value: T,
    val continuation: Continuation<*>
) : DisposableHandle {
    override fun dispose() {
        synchronized(channel) {
            // Slots below head are already consumed, so there is nothing to free.
            if (index >= channel.head()) {
                val slots = channel.slots!!
                // The mask assumes a power-of-two slot count; the identity check skips a slot
                // reused by another entry.
                if (slots[index.toInt() and (slots.size - 1)] === this) {
                    // Empties the slot before head is advanced past it.
                    slots.setSlot(index, FLOW_SENTINEL)
                    channel.cleanHead()
                }
            }
        }
    }
}
