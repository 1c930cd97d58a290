/*
 * Rebuilds the legal screen's navigation arguments from a Bundle: a required pageType string and
 * two boolean flags read under the "@string/..." keys. Missing flags default to true, while a
 * missing or null pageType throws IllegalArgumentException.
 */
package legal

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalFragmentArgs(
    val pageType: String,
    val StringNavShowTitleBarBackAction: Boolean,
    val StringNavShowTitleBar: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalFragmentArgs {
            bundle.classLoader = LegalFragmentArgs::class.java.classLoader
            // A flag is read only when its key is present, so an absent key yields true rather
            // than getBoolean's false default.
            var showTitleBarBackAction = true
            if (bundle.containsKey("@string/nav_show_title_bar_back_action")) {
                showTitleBarBackAction =
                    bundle.getBoolean("@string/nav_show_title_bar_back_action")
            }
            var showTitleBar = true
            if (bundle.containsKey("@string/nav_show_title_bar")) {
                showTitleBar = bundle.getBoolean("@string/nav_show_title_bar")
            }
            if (bundle.containsKey("pageType")) {
                val pageType = bundle.getString("pageType")
                    ?: throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                return LegalFragmentArgs(pageType, showTitleBarBackAction, showTitleBar)
            }
            throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
        }
    }
}
