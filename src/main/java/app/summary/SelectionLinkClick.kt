package app.summary

import android.view.View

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
