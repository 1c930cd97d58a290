/*
 * Describes a navigation to the typical-week destination, whose arguments control the title bar
 * colour, title and back action, and whether the title and bottom bars are shown.
 */
package app.action

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToTypicalWeek(
    val StringNavTitleBarColor: String,
    val StringNavShowTitleBarBackAction: Boolean,
    val StringNavTitleBarTitle: String,
    val StringNavShowTitleBar: Boolean,
    val StringNavShowBottomBar: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToTypicalWeek

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // Each key is the literal text beginning with "@string/", not a resolved resource
                // value, so a receiver must read these exact literals, as WebFragmentArgs does.
                putString("@string/nav_title_bar_color", StringNavTitleBarColor)
                putBoolean("@string/nav_show_title_bar_back_action", StringNavShowTitleBarBackAction)
                putString("@string/nav_title_bar_title", StringNavTitleBarTitle)
                putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
                putBoolean("@string/nav_show_bottom_bar", StringNavShowBottomBar)
            }
        }
}
