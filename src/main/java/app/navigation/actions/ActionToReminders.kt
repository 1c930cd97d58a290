/*
 * Navigation directions to the reminders destination, carrying the title-bar color, title and
 * back-action flag.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToReminders(
    val titleBarColor: String,
     val titleBarTitle: String,
     val showTitleBarBackAction: Boolean,
) : NavDirections {

    override val actionId: Int get() = R.id.actionToReminders

    override val arguments: Bundle get() = Bundle().apply {
        putString("@string/nav_title_bar_color", this@ActionToReminders.titleBarColor)     
        putBoolean("@string/nav_show_title_bar_back_action", this@ActionToReminders.showTitleBarBackAction)     
        putString("@string/nav_title_bar_title", this@ActionToReminders.titleBarTitle)

    }

    /**
     * Mixes the fields in Bundle order rather than constructor order, which still agrees with the
     * generated equals. For example, a true flag hashes to 1231, so the result is (colorHash*31 +
     * 1231)*31 + titleHash.
     */
    override fun hashCode() =
        (titleBarColor.hashCode() * 31 + showTitleBarBackAction.hashCode()) * 31 + titleBarTitle.hashCode()

    override fun toString() =
        "ActionToReminders(StringNavTitleBarColor=$titleBarColor, StringNavShowTitleBarBackAction=$showTitleBarBackAction, StringNavTitleBarTitle=$titleBarTitle)"
    
}
