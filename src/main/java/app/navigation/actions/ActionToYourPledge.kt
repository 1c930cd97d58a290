/*
 * Navigation directions to the pledge destination with a title-bar flag and color.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToYourPledge(
    val titleBarColor: String,
     val showTitleBar: Boolean,
) : NavDirections {

    override val actionId: Int get() = R.id.actionToYourPledge

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("@string/nav_show_title_bar", this@ActionToYourPledge.showTitleBar)     
        putString("@string/nav_title_bar_color", this@ActionToYourPledge.titleBarColor)

    }

    /**
     * The flag comes first: false hashes to 1237, giving 1237*31 = 38347 plus the color's hash,
     * using the same fields as equals.
     */
    override fun hashCode() = showTitleBar.hashCode() * 31 + titleBarColor.hashCode()

    override fun toString() =
        "ActionToYourPledge(StringNavShowTitleBar=$showTitleBar, StringNavTitleBarColor=$titleBarColor)"
    
}
