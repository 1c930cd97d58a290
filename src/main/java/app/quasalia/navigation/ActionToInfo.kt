/*
 * Describes a navigation action with id R.id.action_to_info that carries a title, a description,
 * an optional screenViewInfo and a title-bar flag. The arguments getter packs these four values
 * into a Bundle under fixed string keys. hashCode and toString are written out by hand.
 */
package app.quasalia.navigation

import android.os.Bundle
import com.galmevex.quasalia.R
import androidx.navigation.NavDirections

data class ActionToInfo(
    val title: String,
    val description: String,
    val screenViewInfo: String? = null,
    val StringNavShowTitleBar: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_to_info

    /**
     * Builds a new Bundle on each access, so changes a caller makes to one result do not show up
     * in the next.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", title)
        result.putString("description", description)
        // The key is the literal text "@string/nav_show_title_bar", not a resolved resource, and
        // it matches the key that ProgressOverviewFragmentArgs reads.
        result.putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
        result.putString("screenViewInfo", screenViewInfo)
        return result
    }

    // Hash and text follow the navigation argument order, not the constructor order
    override fun hashCode(): Int {
        // All four constructor properties go into the hash, so objects equal under the generated
        // equals still hash alike. A null screenViewInfo adds 0.
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + StringNavShowTitleBar.hashCode()
        result = result * 31 + (screenViewInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToInfo(title=$title, description=$description, StringNavShowTitleBar=$StringNavShowTitleBar, screenViewInfo=$screenViewInfo)"
}
