/*
 * Forwards the moment a pager row gains focus to its adapter's handler as (position, view). Mode 0
 * expects a SelectionAdapter and calls its source. Any other mode expects a DrinkResultAdapter and
 * calls its onItemFocused. Losing focus does nothing.
 */
package app.summary

import android.view.View
import app.ui.adapter.PageAdapter
import app.util.callbacks.Function2

/**
 * Focus listener for drink result items.
 */
class ItemFocusListener(
    val adapter: PageAdapter,
    val position: Int,
    val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when(mode){
            0 -> {
                if (hasFocus){
                    ((adapter as SelectionAdapter).source as Function2<Any, Any, Any?>).invoke(position, view)
                }
            }
            else -> {
                if (hasFocus){
                    (adapter as DrinkResultAdapter).onItemFocused.invoke(position, view)
                }
            }
        }
    }
}
