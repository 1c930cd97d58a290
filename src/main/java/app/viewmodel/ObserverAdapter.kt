/*
 * Wraps a function so it can be registered as a LiveData observer: onChanged forwards each emitted
 * value to the function, and equality and hashing depend only on that function. Because equals
 * asks the other side for its delegate through getFunctionDelegate, two adapters built separately
 * around the same function object compare equal and hash alike, whatever their kind. The kind
 * value is stored, but in every branch of every method shown it leads to the same behaviour.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function to a LiveData Observer. Also being a FunctionAdapter lets a newly built
 * adapter around the same callback equal one already registered, so lookups such as removeObserver
 * can match it.
 */
class ObserverAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Called with each new value. The function's return value is discarded, so the function is
     * used only for its side effects.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 0 through 28 and the else branch all make the same call, so any integer kind,
            // negative or large, delivers the value unchanged; for example, kind 7 with value 42
            // passes 42 to callback.
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter whose delegate equals this
     * callback, while other types and null give false. Kind is never compared, so adapters of kind
     * 2 and kind 9 around one function are equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        // The comparison uses the function's own equals, so distinct lambda instances with
        // identical bodies need not match. A caller removing an observer this way must pass the
        // same function object it registered.
        0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        2 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        3 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        4 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        5 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        6 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        7 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        8 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        9 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        10 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        11 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        12 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        13 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        14 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        15 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        16 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        17 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        18 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        19 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        20 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        21 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        22 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        23 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        24 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        25 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        26 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        27 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        28 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    /**
     * Hashes only the callback, which keeps the contract with equals: adapters that are equal
     * share a callback and therefore a hash code, no matter their kind.
     */
    override fun hashCode(): Int = when (kind) {
        // For example, two adapters of kinds 0 and 28 wrapping function f both return
        // f.hashCode().
        0 -> callback.hashCode()
        1 -> callback.hashCode()
        2 -> callback.hashCode()
        3 -> callback.hashCode()
        4 -> callback.hashCode()
        5 -> callback.hashCode()
        6 -> callback.hashCode()
        7 -> callback.hashCode()
        8 -> callback.hashCode()
        9 -> callback.hashCode()
        10 -> callback.hashCode()
        11 -> callback.hashCode()
        12 -> callback.hashCode()
        13 -> callback.hashCode()
        14 -> callback.hashCode()
        15 -> callback.hashCode()
        16 -> callback.hashCode()
        17 -> callback.hashCode()
        18 -> callback.hashCode()
        19 -> callback.hashCode()
        20 -> callback.hashCode()
        21 -> callback.hashCode()
        22 -> callback.hashCode()
        23 -> callback.hashCode()
        24 -> callback.hashCode()
        25 -> callback.hashCode()
        26 -> callback.hashCode()
        27 -> callback.hashCode()
        28 -> callback.hashCode()
        else -> callback.hashCode()
    }

    /**
     * Exposes the wrapped function for FunctionAdapter. When another adapter's equals runs against
     * this one, it calls this method to get the value it compares.
     */
    override fun getFunctionDelegate(): (Any?) -> Any? =
        when (kind) {
            // Every branch returns the same callback field, so the result does not depend on kind.
            0 -> callback
            1 -> callback
            2 -> callback
            3 -> callback
            4 -> callback
            5 -> callback
            6 -> callback
            7 -> callback
            8 -> callback
            9 -> callback
            10 -> callback
            11 -> callback
            12 -> callback
            13 -> callback
            14 -> callback
            15 -> callback
            16 -> callback
            17 -> callback
            18 -> callback
            19 -> callback
            20 -> callback
            21 -> callback
            22 -> callback
            23 -> callback
            24 -> callback
            25 -> callback
            26 -> callback
            27 -> callback
            28 -> callback
            else -> callback
        }
}
