/*
 * Navigation directions to the reset confirmation dialog, carrying its two title-bar flags as
 * booleans in the arguments bundle.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/** The profile's reset button (ProfileFragmentBinding): opens the reset confirmation dialog. */
data class UiEvent(val showTitleBar: Boolean, val showTitleBarBackAction: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.actionToResetConfirmation

    override val arguments: Bundle get() = Bundle().apply {
        // The keys are these literal texts; the resource references written inside them are not
        // resolved here.
        putBoolean("@string/nav_show_title_bar", showTitleBar)
        putBoolean("@string/nav_show_title_bar_back_action", showTitleBarBackAction)
    }
}
