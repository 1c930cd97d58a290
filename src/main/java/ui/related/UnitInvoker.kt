/*
 * A zero-argument callback that carries a kind; invoke has no effect for any kind, and the
 * companion shares the instances for kinds 0 and 1.
 */
package ui.related

import kotlin.jvm.internal.Lambda

class UnitInvoker : Lambda<Unit>, () -> Unit {
    val kind: Int

    constructor(kind: Int) : super(0) {
        this.kind = kind
    }

    override fun invoke() {
        if (kind == 0) {
            return
        }
    }

    companion object {
        val DEFAULT: UnitInvoker = UnitInvoker(0)
        val OTHER: UnitInvoker = UnitInvoker(1)
    }
}
