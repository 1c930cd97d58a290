/*
 * Navigation directions from the pledge info page to day selection, passing the title bar's colour
 * and visibility as arguments.
 */
package app.pledgeinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/** From the pledge info page to choosing the free days. */
data class ActionFromPledgeInfo(
    val StringNavTitleBarColor: String,
    val StringNavShowTitleBar: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_pledgeInfo_to_selectDay

    override val arguments: Bundle get() = Bundle().apply {
        // Keys are these literal texts, not resolved resources, so the destination must read the
        // same strings.
        putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
        putString("@string/nav_title_bar_color", StringNavTitleBarColor)
    }
}
