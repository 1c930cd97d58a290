package v5

import android.os.Bundle

import com.galmevex.quasalia.R

import u0.A_2

data class ActionToCongratulations(
    val StringNavShowTitleBar: Boolean,
    val StringNavTitleBarColor: String
) : A_2 {
    /**
     * The receiving screen must read these arguments under exactly these literal keys.
     */
    override fun b(): Bundle {
        return Bundle().apply {
            putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            putString("@string/nav_title_bar_color", StringNavTitleBarColor)
        }
    }

    /**
     * Navigation action this argument bundle travels with.
     */
    override fun a(): Int = R.id.action_to_congratulations
}
