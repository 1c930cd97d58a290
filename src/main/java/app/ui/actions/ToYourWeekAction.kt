/*
 * Navigation directions that fire action_to_YourWeek and carry the title-bar colour as one string
 * argument.
 */
package app.ui.actions

import android.os.Bundle
import com.galmevex.quasalia.R
import androidx.navigation.NavDirections

public data class ToYourWeekAction(val navTitleBarColor: String) : NavDirections {
    override val actionId: Int get() = R.id.action_to_YourWeek
    override val arguments: Bundle get() = Bundle().apply {
        // The key is this exact literal, so the destination must read the same string.
        putString("@string/nav_title_bar_color", navTitleBarColor)
    }

    override fun toString(): String = "ActionToYourWeek(StringNavTitleBarColor=$navTitleBarColor)"
}
