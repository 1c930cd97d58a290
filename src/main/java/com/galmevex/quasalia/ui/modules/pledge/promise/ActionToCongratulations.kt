/*
 * Navigation directions for the congratulations action, passing title-bar visibility and color as
 * arguments.
 */
package com.galmevex.quasalia.ui.modules.pledge.promise

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToCongratulations(
    val StringNavShowTitleBar: Boolean,
    val StringNavTitleBarColor: String
) : NavDirections {
    /**
     * A new Bundle is built on every read, keyed by the literal strings shown.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putString("@string/nav_title_bar_color", StringNavTitleBarColor)
        }
    }

    override val actionId: Int get() = R.id.action_to_congratulations
}
