package pledge.selectday

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToPromise(
    val StringNavShowTitleBar: Boolean, val StringNavTitleBarColor: String
) : A_2 {

    override fun a(): Int {
        return R.id.toPromise
    }

    override fun b(): Bundle {
        return Bundle().apply {
            // These keys are the literal "@string/..." text, not resolved resources; readers must
            // use identical strings.
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putString("@string/nav_title_bar_color", StringNavTitleBarColor)
        }
    }
}
