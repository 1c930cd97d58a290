package accessibility

import android.view.View

/**
 * Helpers and binding adapters for the app's views. The bindings name this class under several import paths
 * (app.accessibility, app.util, app.util.ui, viewpadding) and some members under other names (markAsHeading,
 * setAccessibilityHeading, applyAccessibility, capFontScale, ...): their callers point here.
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
