/*
 * Forwards a change to delegate only while pending is set, clearing it so each arming delivers
 * once.
 */
package app.diary

import androidx.lifecycle.Observer

class SingleFireObserver(val delegate: Observer<Any?>) : Observer<Any?> {
    var pending = false

    override fun onChanged(value: Any?) {
        if (pending) {
            pending = false
            delegate.onChanged(value)
        }
    }
}
