package common

import android.view.View
import app.util.setBottomMarginDp

/**
 * Layout binding adapters for the widgets' cards.
 */
object LayoutBindingAdapter {
    /** The space below a card in its list, in dp. */
    @JvmStatic
    fun setSpacing(view: View, spacing: Float) {
        view.setBottomMarginDp(spacing)
    }
}
