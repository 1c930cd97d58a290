/*
 * Describes a navigation to the info dialog and packs its icon, description, button caption and
 * button click info into a Bundle under plain keys.
 */
package app.action

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToInfoDialog(
    val icon: String,
    val description: String,
    val buttonCaption: String,
    val buttonClickInfo: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToInfoDialog

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("icon", icon)
                putString("description", description)
                putString("buttonCaption", buttonCaption)
                // The click info may be null and is stored as a null string value rather than
                // being left out.
                putString("buttonClickInfo", buttonClickInfo)
            }
        }
}
