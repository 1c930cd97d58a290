package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToYourWeek(
    val titleBarColor: String, ) : A_2 {

    override fun a() = R.id.actionToYourWeek

    override fun b() = Bundle().apply {
        // The key is this literal text; the destination must read the same string.
        putString("@string/nav_title_bar_color", this@ActionToYourWeek.titleBarColor)     

    }

    override fun toString() = "ActionToYourWeek(StringNavTitleBarColor=$titleBarColor)"
    
}
