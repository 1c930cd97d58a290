/*
 * Navigation directions to the legal destination, carrying a page type and two title-bar flags in
 * a Bundle.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToLegal(
    val pageType: String,
     val showTitleBarBackAction: Boolean,
     val showTitleBar: Boolean,) : NavDirections {

    override val actionId: Int get() = R.id.actionToLegal

    override val arguments: Bundle get() = Bundle().apply {
        // Both flag keys are literal "@string/..." strings, while the page type uses plain
        // "pageType"; readers must match each key exactly as written.
        putBoolean("@string/nav_show_title_bar_back_action", this@ActionToLegal.showTitleBarBackAction)     
        putBoolean("@string/nav_show_title_bar", this@ActionToLegal.showTitleBar)     
        putString("pageType", this@ActionToLegal.pageType)

    }

    override fun toString() =
        "ActionToLegal(pageType=$pageType, StringNavShowTitleBarBackAction=$showTitleBarBackAction, StringNavShowTitleBar=$showTitleBar)"
    
}
