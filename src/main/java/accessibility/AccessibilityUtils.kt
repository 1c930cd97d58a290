package accessibility

import android.view.View

/**
 * Helpers and binding adapters for the app's views.
 */
object AccessibilityUtils {
    /** Sets the start padding, the space before a start drawable. */
    @JvmStatic
    fun setDrawablePaddingStart(view: View, padding: Int) {
        view.setPaddingRelative(padding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    /** Sets the end padding, the space after an end drawable. */
    @JvmStatic
    fun setDrawablePaddingEnd(view: View, padding: Int) {
        view.setPaddingRelative(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
    }
}
