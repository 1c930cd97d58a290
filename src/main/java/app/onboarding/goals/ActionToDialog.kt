/*
 * Describes a navigation to the small info dialog. The private constructor takes an icon, and the
 * public one always fixes it to "icon_info_sm". Each read of arguments builds a new Bundle holding
 * the four values under their own names as keys.
 */
package app.onboarding.goals

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

data class ActionToDialog private constructor(
    val icon: String,
    val description: String,
    val buttonCaption: String,
    val buttonClickInfo: String?
) : NavDirections {
    constructor(description: String, buttonCaption: String, buttonClickInfo: String?) :
        this("icon_info_sm", description, buttonCaption, buttonClickInfo)

    override val actionId = R.id.action_to_info_sm

    override val arguments: Bundle
        get() {
            val structuredBundle = Bundle()
            structuredBundle.putString("icon", this.icon)
            structuredBundle.putString("description", this.description)
            structuredBundle.putString("buttonCaption", this.buttonCaption)
            // buttonClickInfo may be null, and it is then stored as a null string under its key.
            structuredBundle.putString("buttonClickInfo", this.buttonClickInfo)
            return structuredBundle
        }
}
