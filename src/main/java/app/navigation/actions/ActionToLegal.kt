package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToLegal(
    val pageType: String,
     val showTitleBarBackAction: Boolean,
     val showTitleBar: Boolean,) : A_2 {

    override fun a() = R.id.actionToLegal

    /**
     * Both flags are written even when false, so the destination never falls back to a default.
     */
    override fun b() = Bundle().apply {
        putBoolean("@string/nav_show_title_bar_back_action", this@ActionToLegal.showTitleBarBackAction)     
        putBoolean("@string/nav_show_title_bar", this@ActionToLegal.showTitleBar)     
        // Unlike the two title bar keys, pageType goes under a plain key.
        putString("pageType", this@ActionToLegal.pageType)

    }

    override fun toString() =
        "ActionToLegal(pageType=$pageType, StringNavShowTitleBarBackAction=$showTitleBarBackAction, StringNavShowTitleBar=$showTitleBar)"
    
}
