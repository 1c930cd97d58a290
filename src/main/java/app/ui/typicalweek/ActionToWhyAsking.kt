/*
 * Describes a navigation action with id R.id.actionToWhyAsk that carries a title, a description, a
 * title-bar flag and optional screen-view info, and packs them into a Bundle whenever arguments is
 * read.
 */
package app.ui.typicalweek

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToWhyAsking(
    val title: String,
    val description: String,
    val StringNavShowTitleBar: Boolean,
    val screenViewInfo: String? = null
) : NavDirections {
    override val actionId: Int = R.id.actionToWhyAsk

    /**
     * A bundle with all the arguments.
     */
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing one returned Bundle does not affect
            // later reads.
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            result.putBoolean(
                "@string/nav_show_title_bar",
                this.StringNavShowTitleBar
            )
            result.putString("screenViewInfo", this.screenViewInfo)
            return result
        }
}
