/*
 * Directions to the app-update dialog that copy every constructor value into a new Bundle under
 * fixed keys each time arguments is read.
 */
package app.viewmodel

import android.os.Bundle
import com.galmevex.quasalia.R
import androidx.navigation.NavDirections

data class ShowDialogUpdateApplication(
    val title: String,
    val description: String,
    val firstButton: String?,
    val secondButton: String?,
    val StringNavShowTitleBar: Boolean,
    val screenViewInfo: String?
) : NavDirections {
    override val actionId = R.id.to_dialog_for_check_app_version_update

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("description", description)
            // A null label is still stored, so the key exists and reads back as null.
            putString("first_button", firstButton)
            putString("second_button", secondButton)
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putString("screenViewInfo", screenViewInfo)
        }
}
