/*
 * Describes navigation to the promise destination, carrying two title-bar settings in a Bundle
 * that is rebuilt on every read.
 */
package pledge.selectday

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToPromise(
    val StringNavShowTitleBar: Boolean, val StringNavTitleBarColor: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.toPromise

    override val arguments: Bundle get() {
        return Bundle().apply {
            // These keys are the literal "@string/..." texts, not resolved resources, so the
            // receiver must read the same strings.
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putString("@string/nav_title_bar_color", StringNavTitleBarColor)
        }
    }
}
