/*
 * Navigation direction to the legal destination, carrying a page type and two title bar flags in a
 * Bundle that is rebuilt on every read.
 */
package app.legal

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToLegal(
    val pageType: String,
    val StringNavShowTitleBarBackAction: Boolean,
    val StringNavShowTitleBar: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.legal

    override val arguments: Bundle get() {
        // The Bundle keys are these literal strings, so the receiving destination must read
        // exactly these keys.
        return bundleOf(
            "@string/nav_show_title_bar_back_action" to StringNavShowTitleBarBackAction,
            "@string/nav_show_title_bar" to StringNavShowTitleBar,
            "pageType" to pageType
        )
    }
}
