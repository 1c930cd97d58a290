package accessibility

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * Accessibility helpers and binding adapters for the app's views. The bindings name them under several import
 * paths and names (app.accessibility, app.util, app.util.ui, viewpadding): this is the one class. Synonyms met in
 * the bindings: markAsHeading and setAccessibilityHeading are [setHeading]; setupAccessibility, applyAccessibility
 * and setup are [setAccessibilityFocus]; capFontScale and setAccessibilityScale are [setTextScale].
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

    /** Screen readers announce the view as a heading. */
    @JvmStatic
    fun setHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    /** Screen readers can move their focus to the view and read it as one item. */
    @JvmStatic
    fun setAccessibilityFocus(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setScreenReaderFocusable(view, true)
    }

    /** The text grows with the user's font scale up to [maxScale] times its size, no further. */
    @JvmStatic
    fun setTextScale(view: TextView, maxScale: Double) {
        val fontScale = view.resources.configuration.fontScale
        if (fontScale > maxScale) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (view.textSize / fontScale * maxScale).toFloat())
        }
    }

    /** [setAccessibilityFocus] and [setTextScale] together. */
    @JvmStatic
    fun setupAccessibilityWithScale(view: TextView, maxScale: Double) {
        setAccessibilityFocus(view)
        setTextScale(view, maxScale)
    }

    @JvmStatic
    fun setAlpha(view: View, alpha: Double) {
        view.alpha = alpha.toFloat()
    }
}
