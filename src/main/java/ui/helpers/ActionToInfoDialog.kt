/*
 * Navigation directions to the infoDialog destination. They carry icon, description, caption and
 * click info as string arguments, and only buttonClickInfo has no default.
 */
package ui.helpers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToInfoDialog(
    val icon: String = "ic_group",
    val description: String =
        "Keep a look out for the One You email, for loads of support, special offers, tips and tools to help you get back to a healthier you.",
    val buttonCaption: String = "Ok",
    val buttonClickInfo: String?
): NavDirections
{
    override val actionId: Int
        get() = R.id.infoDialog

    // A new Bundle is built on each read, with keys matching the property names. A null
    // buttonClickInfo is stored as a null entry.
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("icon", icon)
                putString("description", description)
                putString("buttonCaption", buttonCaption)
                putString("buttonClickInfo", buttonClickInfo)
            }
        }
}
