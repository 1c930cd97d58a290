/*
 * Navigation action for R.id.to_legal; every read of arguments builds a new Bundle holding
 * pageType and the two title-bar flags.
 */
package app.getready

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/**
 * Navigation action to the legal page, carrying its arguments.
 */
internal data class ActionToLegal(
        val pageType: String,
        val StringNavShowTitleBarBackAction: Boolean,
        val StringNavShowTitleBar: Boolean
) : NavDirections {
    override val actionId: Int = R.id.to_legal

    /**
     * The boolean keys are plain string literals used as they stand, not resolved resources.
     */
    override val arguments: Bundle get() = Bundle().also {
        it.putBoolean("@string/nav_show_title_bar_back_action", this.StringNavShowTitleBarBackAction)
        it.putBoolean("@string/nav_show_title_bar", this.StringNavShowTitleBar)
        it.putString("pageType", this.pageType)
    }
}
