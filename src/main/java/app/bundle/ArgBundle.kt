/*
 * Wraps one Bundle, with put methods that take the value before the key.
 */
package app.bundle

import android.os.Bundle

class ArgBundle {
    val bundle = Bundle()
    fun putLong(long: Long, string: String?) {
        bundle.putLong(string, long)
    }

    fun putString(string: String?, value: String) {
        bundle.putString(string, value)
    }
}
