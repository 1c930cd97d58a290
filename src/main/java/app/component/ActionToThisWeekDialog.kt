/*
 * Describes the move to the this-week dialog: its action id and a Bundle of its four arguments. A
 * new Bundle is built on each read of arguments.
 */
package app.component

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/** Navigation action to the this-week info dialog. */
data class ActionToThisWeekDialog(
    val infoMessage: Boolean,
    val titleBarTitle: String,
    val showTitleBarBackAction: Boolean,
    val showTitleBar: Boolean,
) : NavDirections {

    override val actionId: Int get() = R.id.actionToThisWeekDialog

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("infoMessage", infoMessage)
        // Three keys are literal strings that begin with @string/, so the receiving side finds
        // them only under these exact strings.
        putString("@string/nav_title_bar_title", titleBarTitle)
        putBoolean("@string/nav_show_title_bar_back_action", showTitleBarBackAction)
        putBoolean("@string/nav_show_title_bar", showTitleBar)
    }
}
