/*
 * Navigation directions to the restore-database destination, passing the conflict list as a
 * parcelable array plus two flags.
 */
package app.navigation.actions

import android.os.Bundle

import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.enums.LostDataConflict

import androidx.navigation.NavDirections

data class ActionToRestoreDatabase(
    val issues: Array<LostDataConflict>,
     val showTitleBar: Boolean,
    val fromSettings: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.actionToRestoreDatabase

    override val arguments: Bundle get() = Bundle().apply {
        putBoolean("@string/nav_show_title_bar", this@ActionToRestoreDatabase.showTitleBar)     
        putParcelableArray("issues", this@ActionToRestoreDatabase.issues)     
        putBoolean("fromSettings", this@ActionToRestoreDatabase.fromSettings)

    }

    /**
     * contentToString prints the array's elements, but the generated equals and hashCode compare
     * the issues array by reference, so instances with equal contents differ.
     */
    override fun toString() =
        "ActionToRestoreDatabase(issues=${issues.contentToString()}, StringNavShowTitleBar=$showTitleBar, fromSettings=$fromSettings)"
    
}
