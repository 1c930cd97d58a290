package app.ui.actions

import android.os.Bundle
import com.galmevex.quasalia.R
import u0.A_2

public data class ToYourWeekAction(val navTitleBarColor: String) : A_2 {
    override fun a(): Int = R.id.action_to_YourWeek
    override fun b(): Bundle = Bundle().apply {
        // The key is the literal text "@string/nav_title_bar_color", not a resolved resource
        // string.
        putString("@string/nav_title_bar_color", navTitleBarColor)
    }

    override fun toString(): String = "ActionToYourWeek(StringNavTitleBarColor=$navTitleBarColor)"
}
