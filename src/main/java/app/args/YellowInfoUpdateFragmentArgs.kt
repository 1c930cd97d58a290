/*
 * Builds the screen's arguments from a Bundle. Title, description and screenViewInfo go through
 * required; the two button texts are plain getString reads that stay null when absent.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs
import yellowinfo.YellowInfoFragmentArgs.Companion.required

/** YellowInfoUpdateFragment's arguments: its texts, its two optional buttons and the screen name logged for it. */
data class YellowInfoUpdateFragmentArgs(
    val title: String,
    val description: String,
    val firstButton: String?,
    val secondButton: String?,
    val screenViewInfo: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YellowInfoUpdateFragmentArgs {
            bundle.classLoader = YellowInfoUpdateFragmentArgs::class.java.classLoader
            // The button keys are snake_case, unlike the other three, so whoever fills the Bundle
            // must use first_button and second_button exactly.
            return YellowInfoUpdateFragmentArgs(required(bundle, "title"), required(bundle, "description"),
                bundle.getString("first_button"), bundle.getString("second_button"), required(bundle, "screenViewInfo"))
        }
    }
}
