package com.galmevex.quasalia.ui.modules.dialog.info

import android.os.Bundle
import androidx.navigation.NavArgs

/** The info dialog's arguments, as the actions to it (app/action and ui/helpers ActionToInfoDialog) write them. */
data class InfoDialogArgs(
    val icon: String?,
    val description: String?,
    val buttonCaption: String?,
    val buttonClickInfo: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogArgs {
            bundle.classLoader = InfoDialogArgs::class.java.classLoader
            return InfoDialogArgs(bundle.getString("icon"), bundle.getString("description"),
                bundle.getString("buttonCaption"), bundle.getString("buttonClickInfo"))
        }
    }
}
