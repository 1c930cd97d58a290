/*
 * Runs one of four deferred actions chosen by kind, casting the untyped target to whatever that
 * branch expects. Kind 0 delivers a held result, kind 1 focuses a binding's error field, and kind
 * 2 calls V_2.a with a view list and 4. Any other kind passes a fragment's saved state to its host
 * and then clears it.
 */
package app.ui.tasks

import android.view.View
import app.binding.GetReadyBinding
import app.ui.tasks.C_2
import o0.V_2
import o0.v_2
import java.util.ArrayList

class RunnableTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Hands a finished result to the success listeners, or its failure to the failure path
                val holder = target as C_2<Any?>
                val wrapped = holder.d
                if (wrapped != null) {
                    val value = wrapped.a
                    if (value != null) {
                        synchronized(holder) {
                            // Iterates over a copy, so a listener that changes the list during its
                            // callback does not break the loop.
                            for (listener in ArrayList(holder.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        holder.c(wrapped.b)
                    }
                }
            }
            1 -> {
                (target as GetReadyBinding).agreeCheckbox.getErrorTextField().requestFocus()
            }
            2 -> V_2.a(target as ArrayList<View>, 4)
            else -> {
                val fragment = target as v_2
                val host = fragment.Z
                val savedState = fragment.o
                host.q.g(savedState)
                fragment.o = null
            }
        }
    }
}
