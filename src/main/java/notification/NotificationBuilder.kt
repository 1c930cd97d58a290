/*
 * Base class whose payload kind is chosen by the constructor and recorded in template: 0 holds a
 * View, 2 an AtomicReference, 3 a list of z1.a_2, 4 a u0_2, and any other value holds null.
 * Accessors cast payload to the kind they need, so calling one that belongs to another template
 * fails with ClassCastException. Subclasses supply templateType, lifecycle and the state and owner
 * hooks.
 */
package notification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.F_2
import androidx.lifecycle.z_2
import app.profile.B_2
import app.profile.k_2
import java.util.concurrent.atomic.AtomicReference
import s1.e
import storage.StateSnapshot
import app.tasks2.E0_2
import app.tasks2.a0_2
import app.tasks2.a2_2
import app.tasks2.h0_2
import app.tasks2.r0_2
import app.tasks2.u0_2

abstract class NotificationBuilder : e, E0_2 {
    val template: Int
    var payload: Any? = null

    constructor(items: List<z1.a_2>) {
        template = 3
        payload = items
    }

    constructor(view: View) {
        template = 0
        payload = view
    }

    constructor(context: u0_2) {
        template = 4
        B_2.h(context)
        payload = context
    }

    constructor(template: Int) {
        this.template = template
        payload = when (template) {
            2 -> AtomicReference<Any?>()
            else -> null
        }
    }

    override fun a(): Context = (payload as u0_2).l

    override fun c(): k_2 = (payload as u0_2).q

    override fun d(): List<z1.a_2> = payload as List<z1.a_2>

    override fun e(): Boolean {
        val p = payload as List<z1.a_2>
        // Returns true for no items, or for exactly one item whose c() is true, and false for two
        // or more items.
        return p.isEmpty() || (p.size == 1 && p[0].c())
    }

    override fun f(): a0_2 = (payload as u0_2).t.also(u0_2::j)

    override fun g(): r0_2 = (payload as u0_2).u.also(u0_2::j)

    override fun h(): h2.a_2 = (payload as u0_2).y

    open fun putTemplate(bundle: Bundle?) {
        // Stores templateType under the compat-template key, and a null templateType is stored as
        // null.
        bundle!!.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateType)
    }

    abstract val templateType: String?

    open val customContent: h0_2
        get() = (payload as u0_2).s.also(u0_2::d)

    open val remoteViews: a2_2
        get() = (payload as u0_2).w.also(u0_2::d)

    open fun refreshContent(): Unit {
        val u = (payload as u0_2).u.also(u0_2::j)
        u.r()
    }

    abstract val lifecycle: z_2

    abstract fun applyState(state: StateSnapshot)

    abstract fun attachOwner(owner: F_2)

    abstract fun detachOwner(owner: F_2)

    override fun toString(): String {
        // Only template 3 gets its own form, "values=[...]", or an empty string when the list is
        // empty, while other templates use the inherited toString.
        return when (template) {
            3 -> {
                val sb = StringBuilder()
                val input = payload as List<z1.a_2>
                if (!input.isEmpty()) {
                    sb.append("values=").append(input.toTypedArray().contentToString())
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }
}
