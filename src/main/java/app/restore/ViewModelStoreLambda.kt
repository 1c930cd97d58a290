/*
 * Zero-argument lambda, also usable as a ClickCallback, that reads the lazy owner's value on every
 * invoke and casts it to r0_2.
 */
package app.restore

import androidx.lifecycle.r0_2
import androidx.lifecycle.u
import app.callbacks.ClickCallback
import app.util.tuples.LazyValue
import kotlin.jvm.internal.Lambda

/**
 * Resolves a value from the lazily supplied owner; [kind] selects which one.
 */
class ViewModelStoreLambda(val lazyOwner: LazyValue, val kind: Int) : Lambda<Any>(0), ClickCallback {
    public override fun invoke() : Any {
        // Kind 0 calls f(). Any other kind calls a() only when the value is also a u, and
        // otherwise returns s0.a_2.b.
        return when (kind) {
            0 -> (lazyOwner.value as r0_2).f()
            else -> (lazyOwner.value as r0_2).let {
                if (it is u) {
                    it.a()
                } else {
                    s0.a_2.b
                }
            }
        }
    }
}
