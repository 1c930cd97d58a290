/*
 * Reads the discover screen's navigation arguments from a Bundle and falls back to a default for
 * each missing key. The two title-bar flags and scrollToMentalHealth default to false, the
 * bottom-bar flag defaults to true, and the slug defaults to an empty string.
 */
package app.discover

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgHelper

data class DiscoverFragmentArgs (
    val StringNavShowTitleBarBackAction: Boolean,
    val StringNavShowTitleBar: Boolean,
    val StringNavShowBottomBar: Boolean,
    val scrollToMentalHealth: Boolean,
    val articleSlug: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverFragmentArgs {

            // The @string/ keys are literal bundle keys, not resolved resources. Only the first
            // flag is checked through NavArgHelper.hasValue, while the others use containsKey.
            return DiscoverFragmentArgs(
                StringNavShowTitleBarBackAction = if (NavArgHelper.hasValue(bundle, "bundle", DiscoverFragmentArgs::class.java, "@string/nav_show_title_bar_back_action")) { bundle.getBoolean("@string/nav_show_title_bar_back_action") } else false,
                StringNavShowTitleBar =if (bundle.containsKey("@string/nav_show_title_bar")) { bundle.getBoolean("@string/nav_show_title_bar") } else false,
                StringNavShowBottomBar = if (bundle.containsKey("@string/nav_show_bottom_bar")) { bundle.getBoolean("@string/nav_show_bottom_bar") } else true,
                scrollToMentalHealth = if (bundle.containsKey("scrollToMentalHealth")) { bundle.getBoolean("scrollToMentalHealth") } else false,
                articleSlug = if (bundle.containsKey("articleSlug")) {
                    // A key that is present but holds null throws here instead of falling back to
                    // the empty slug.
                    bundle.getString("articleSlug") ?: throw IllegalArgumentException("Argument \"articleSlug\" is marked as non-null but was passed a null value.")
                } else "",
            )
        }
    }
}
