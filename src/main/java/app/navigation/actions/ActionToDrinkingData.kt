/*
 * Navigation directions to the drinking-data destination with one title-bar color argument.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToDrinkingData(
    val titleBarColor: String, ) : NavDirections {

    override val actionId: Int get() = R.id.actionToDrinkingData

    override val arguments: Bundle get() = Bundle().apply {
        // The key is the literal text "@string/nav_title_bar_color", not a resolved resource, so
        // the receiver must read that exact string.
        putString("@string/nav_title_bar_color", this@ActionToDrinkingData.titleBarColor)     

    }

    override fun toString() = "ActionToDrinkingData(StringNavTitleBarColor=$titleBarColor)"
    
}
