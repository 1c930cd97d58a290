/*
 * Rebuilds the web screen's arguments from a navigation Bundle. The title bar title and the
 * website are required, while the back-action and title-bar flags fall back to true. Keys are
 * literal strings, some beginning with "@string/", matching those written by the action classes.
 */
package app.dorralia

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val StringNavTitleBarTitle: String,
    val website: String,
    val StringNavShowTitleBarBackAction: Boolean = true,
    val StringNavShowTitleBar: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            // The containsKey check is needed because Bundle.getBoolean returns false for an
            // absent key, which would lose the true default.
            val __showTitleBarBackAction: Boolean =
                if (bundle.containsKey("@string/nav_show_title_bar_back_action"))
                    bundle.getBoolean("@string/nav_show_title_bar_back_action")
                else true
            val __titleBarTitle: String
            bundle.apply {
                    // A missing key and a present null value both throw IllegalArgumentException,
                    // each with its own message.
                    if (containsKey("@string/nav_title_bar_title")) {

                        __titleBarTitle = getString("@string/nav_title_bar_title")
                                ?: throw IllegalArgumentException("Argument \"@string/nav_title_bar_title\" is marked as non-null but was passed a null value.")
                    } else
                        throw IllegalArgumentException("Required argument \"@string/nav_title_bar_title\" is missing and does not have an android:defaultValue")
                }
            val __showTitleBar: Boolean =
                if (bundle.containsKey("@string/nav_show_title_bar"))
                    bundle.getBoolean("@string/nav_show_title_bar")
                else true
            // The website follows the same rule: it must be present and non-null.
            val __website: String
            if (bundle.containsKey("website")) {
                __website = bundle.getString("website")
                        ?: throw IllegalArgumentException("Argument \"website\" is marked as non-null but was passed a null value.")
            } else
                throw IllegalArgumentException("Required argument \"website\" is missing and does not have an android:defaultValue")
            // Arguments are passed positionally in constructor order, which differs from the order
            // they were read. For example, a bundle holding only a title and a website yields true
            // for both flags.
            return WebFragmentArgs(
                __titleBarTitle,
                __website,
                __showTitleBarBackAction,
                __showTitleBar
            )
        }
    }
}
