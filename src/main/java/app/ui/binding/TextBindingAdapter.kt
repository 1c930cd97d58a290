package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Finds the page of a pager that holds the focused view, for the pager's accessibility delegate. */
object TextBindingAdapter {
    /** The focused view inside [host], or null when nothing in it has focus. */
    fun findFocusedChild(host: ViewGroup): View? = host.findFocus()

    /** The adapter position of the pager page that holds [view], or -1 when it is on no page. */
    fun indexOfPage(host: ViewGroup, view: View): Int {
        var child = view
        var parent = view.parent
        while (parent is View && parent !== host) {
            if (parent is RecyclerView) return parent.getChildAdapterPosition(child)
            child = parent
            parent = parent.parent
        }
        return -1
    }
}
