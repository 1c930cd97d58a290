package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToDrinkingData(
    val titleBarColor: String, ) : A_2 {

    override fun a() = R.id.actionToDrinkingData

    override fun b() = Bundle().apply {
        // The key is this literal text, not a resolved resource string; the destination must read
        // the same text.
        putString("@string/nav_title_bar_color", this@ActionToDrinkingData.titleBarColor)     

    }

    override fun toString() = "ActionToDrinkingData(StringNavTitleBarColor=$titleBarColor)"
    
}
