/*
 * Navigation directions to the your-week destination carrying only a title-bar color.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToYourWeek(
    val titleBarColor: String, ) : NavDirections {

    override val actionId: Int get() = R.id.actionToYourWeek

    override val arguments: Bundle get() = Bundle().apply {
        // The literal "@string/nav_title_bar_color" string is the Bundle key exactly as written.
        putString("@string/nav_title_bar_color", this@ActionToYourWeek.titleBarColor)     

    }

    override fun toString() = "ActionToYourWeek(StringNavTitleBarColor=$titleBarColor)"
    
}
