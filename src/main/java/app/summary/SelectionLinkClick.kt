package app.summary

import android.view.View
import androidx.databinding.ViewDataBinding

/** A summary page's link (the SelectionAdapter case of the merged app.ui.events.ScreenClickListener, moved here). */
class SelectionLinkClick(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as SelectionAdapter).onClick()
    }
}

/** A SelectionAdapter's callback until its screen sets one: nothing happens. */
class TrackingIdLambda(val id: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A row binding's root view and its pending bindings, under the names the summary's adapters use. */
internal val ViewDataBinding.d: View get() = root

internal fun ViewDataBinding.F() = executePendingBindings()
