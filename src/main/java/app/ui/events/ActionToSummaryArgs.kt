/*
 * Describes the dashboard-to-summary navigation, passing the title bar colour and a flag for the
 * title bar back action.
 */
package app.ui.events

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToSummaryArgs(
    val navTitleBarColor: String,
    val showTitleBarBackAction: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_appDashboardFragment_to_summary

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The keys are the literal @string/ text, matching those in ActionToDrinkDetailsArgs.
            bundle.putString("@string/nav_title_bar_color", navTitleBarColor)
            bundle.putBoolean("@string/nav_show_title_bar_back_action", showTitleBarBackAction)
            return bundle
        }

    override fun toString(): String =
        "ActionToSummary(StringNavTitleBarColor=$navTitleBarColor, StringNavShowTitleBarBackAction=$showTitleBarBackAction)"
}
