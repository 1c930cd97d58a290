package pledge.selectday

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToDialog(
    val icon: String = "icon_info_sm",
    val description: String, val buttonCaption: String, val buttonClickInfo: String?
) : A_2 {

    override fun a(): Int {
        return R.id.pledge_to_dialog
    }

    override fun b(): Bundle {
        // Bundle keys repeat the property names; a null buttonClickInfo is stored as a null value.
        return Bundle().apply {
            putString("icon", icon)
            putString("description", description)
            putString("buttonCaption", buttonCaption)
            putString("buttonClickInfo", buttonClickInfo)
        }
    }
}
