/*
 * Directions to the restore dialog that pack the conflicts and two flags into a new Bundle each
 * time arguments is read.
 */
package app.viewmodel

import android.os.Bundle
import android.os.Parcelable
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.enums.LostDataConflict
import androidx.navigation.NavDirections

data class ActionToRestoreDialog(
    val issues: Array<LostDataConflict>,
    val StringNavShowTitleBar: Boolean,
    val fromSettings: Boolean
) : NavDirections {
    override val actionId = R.id.to_restore_dialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // The key is literal text, not a resource lookup, so the receiving side must read this
            // exact string.
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putParcelableArray("issues", issues as Array<Parcelable>)
            putBoolean("fromSettings", fromSettings)
        }
}
