/*
 * Caches the initializer's result on the first getValue and then discards the lambda. Without
 * locking, concurrent first calls can run the initializer more than once.
 */
package app.util.tuples

import java.io.Serializable

/**
 * An implementation of [Lazy] without any synchronization.
 */
internal class UnsafeLazy : Lazy, Serializable {
    var initializer: (()->Any?)? = null
    var cachedValue: Any? = Lazy2.UninitializedValue

    override fun getValue(): Any? {
        // If initializer was never assigned it is still null, so the first read throws
        // NullPointerException via !!.
        if (cachedValue === Lazy2.UninitializedValue) {
            cachedValue = initializer!!()
            initializer = null
        }
        return cachedValue
    }

    override fun toString(): String = if (cachedValue !== Lazy2.UninitializedValue) getValue().toString() else "Lazy value not initialized yet."

}
