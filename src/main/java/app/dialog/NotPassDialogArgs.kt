/*
 * Rebuilds the not-pass dialog's arguments from the bundle that navigation hands it.
 */
package app.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** The not-pass dialog's arguments: its title, message and button text. */
data class NotPassDialogArgs(val title: String?, val message: String?, val button: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotPassDialogArgs {
            bundle.classLoader = NotPassDialogArgs::class.java.classLoader
            // A key missing from the bundle reads as null, so any of the three fields may be null.
            return NotPassDialogArgs(bundle.getString("title"), bundle.getString("message"), bundle.getString("button"))
        }
    }
}
