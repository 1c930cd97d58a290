/*
 * Calls one stored target when the platform reports a back gesture, with kind choosing the cast:
 * 0, 1 and 2 pick their types, and any other kind runs a Runnable.
 */
package S2

import android.window.OnBackInvokedCallback
import k.y_2

class BackInvokedCallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as ParamSummaryLambda).handleBackInvoked()
            1 -> (target as () -> Unit).invoke()
            2 -> (target as y_2).D()
            else -> (target as Runnable).run()
        }
    }
}
