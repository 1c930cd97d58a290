package accessibility

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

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

    /** Marks the view as a heading for screen readers. */
    @JvmStatic
    @BindingAdapter("accessibilityHeading")
    fun setHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    /** Lets screen readers reach the view and stop on it. */
    @JvmStatic
    @BindingAdapter("accessibilityFocus")
    fun setAccessibilityFocus(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.isFocusable = true
    }

    /** Has screen readers read the view. */
    @JvmStatic
    @BindingAdapter("accessibilitySetup")
    fun setupAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /** Text grows with the user's font scale up to maxScale, no further. */
    @JvmStatic
    @BindingAdapter("maxTextScale")
    fun setTextScale(view: TextView, maxScale: Double) {
        val fontScale = view.resources.configuration.fontScale
        if (fontScale > maxScale) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (view.textSize / fontScale * maxScale).toFloat())
        }
    }

    @JvmStatic
    @BindingAdapter("android:alpha")
    fun setAlpha(view: View, alpha: Double) {
        view.alpha = alpha.toFloat()
    }
}
