/*
 * Describes navigation to the dialog destination: each time the navigation component reads the
 * arguments, the four fields are copied into a fresh Bundle under keys that match their names.
 */
package pledge.selectday

import android.os.Bundle

import com.galmevex.quasalia.R

import androidx.navigation.NavDirections

data class ActionToDialog(
    val icon: String = "icon_info_sm",
    val description: String, val buttonCaption: String, val buttonClickInfo: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.pledge_to_dialog

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("icon", icon)
            putString("description", description)
            putString("buttonCaption", buttonCaption)
            // `buttonClickInfo` is nullable, so the Bundle may hold null under this key.
            putString("buttonClickInfo", buttonClickInfo)
        }
    }
}
