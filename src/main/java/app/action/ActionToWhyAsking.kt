/*
 * Describes a navigation to the why-asking destination, carrying a title, a description, an
 * optional screen-view info string and a title-bar flag in a Bundle.
 */
package app.action

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToWhyAsking(
    val title: String,
    val description: String,
    val screenViewInfo: String?,
    val StringNavShowTitleBar: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToWhyAsking

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("title", title)
                putString("description", description)
                // This key is the same literal string that WebFragmentArgs reads for its title-bar
                // flag.
                putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
                putString("screenViewInfo", screenViewInfo)
            }
        }

    // Hashed and printed in the bundle's order, not the constructor's.
    override fun hashCode(): Int {
        // The hash covers the same four properties as the generated equals, so equal instances
        // hash equally; a null screenViewInfo adds 0.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + StringNavShowTitleBar.hashCode()
        result = 31 * result + (screenViewInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToWhyAsking(title=$title, description=$description, StringNavShowTitleBar=$StringNavShowTitleBar, screenViewInfo=$screenViewInfo)"
}
