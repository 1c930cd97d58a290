package app.viewmodel

import androidx.lifecycle.r0_2
import androidx.lifecycle.u
import kotlin.jvm.internal.Lambda
import s0.a_2

class OwnerAccessor(@JvmField val ownerLazy: Lazy<*>, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    // Even kinds read the owner's f(); odd kinds read its a(), or a_2.b when the owner is no u.
    override fun invoke(): Any {
        when (kind) {
            // Only even kinds from 0 to 28 match here; larger or negative kinds fall to the else
            // branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                return (ownerLazy.value as r0_2).f()
            else -> {
                // The owner must be an r0_2, or this cast throws before the u check.
                val defaultsOwner = (ownerLazy.value as r0_2) as? u
                return if (defaultsOwner != null) defaultsOwner.a() else a_2.b
            }
        }
    }
}
