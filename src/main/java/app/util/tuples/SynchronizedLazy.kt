/*
 * Computes a value once on first getValue and caches it, using double-checked locking on the
 * instance itself. Later calls return the cache without locking, and toString only triggers
 * getValue once a value is already stored.
 */
package app.util.tuples

import java.io.Serializable

internal class SynchronizedLazy(initializer: (()->Any?)?) : Lazy, Serializable {

    var initializer: (()->Any?)? = initializer
    /**
     * The sentinel marks "not computed yet". Volatile makes a value written under the lock visible
     * to the unlocked fast path.
     */
    @Volatile var cachedValue: Any? = Lazy2.UninitializedValue
    val lock = this

    override fun getValue(): Any? {

        val i = cachedValue

        if (i !== Lazy2.UninitializedValue) {

            return i

        }

        var theresult:Any?=0
        synchronized(lock) {

            // Checks again under the lock, because another thread may have finished initializing
            // between the first check and acquiring the lock.
            val i = cachedValue

            if (i !== Lazy2.UninitializedValue) {

                theresult= i

            } else {

                val typedValue =  initializer!!()
                cachedValue = typedValue
                // Dropping the lambda after its single use releases whatever it captured.
                initializer = null
                theresult= typedValue

            }

        }
        return theresult
    }

    override fun toString(): String = if (cachedValue !== Lazy2.UninitializedValue) getValue().toString() else "Lazy value not initialized yet."

}
