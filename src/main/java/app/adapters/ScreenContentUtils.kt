package app.adapters

import android.content.res.Resources

/**
 * Helpers and binding adapters for the screens' content.
 */
object ScreenContentUtils {
    /** dp to whole pixels at the system density, truncated. */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()
}
