/*
 * Adapts a one-argument function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal wherever observers are matched
 * by equality.
 */
package app.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// kind only records which observer site created the wrapper; every kind behaves the same
class ObserverDelegate(private val kind: Int, private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // Only another FunctionAdapter observer can match, and kind is never compared.
            if (other is FunctionAdapter) {
                val delegate = other.getFunctionDelegate()
                return this.function == delegate
            }
        }
        return false
    }

    override fun hashCode() = this.function.hashCode()

    override fun getFunctionDelegate() = this.function
}
