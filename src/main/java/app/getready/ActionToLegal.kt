package app.getready

import android.os.Bundle
import app.navigation.NavAction
import com.galmevex.quasalia.R

/**
 * Navigation action to the legal page, carrying its arguments.
 */
internal data class ActionToLegal(
        val pageType: String,
        val StringNavShowTitleBarBackAction: Boolean,
        val StringNavShowTitleBar: Boolean
) : NavAction {
    override val layoutId:Int = R.id.to_legal

    override fun toBundle(): Bundle = Bundle().also {
        it.putBoolean("@string/nav_show_title_bar_back_action", this.StringNavShowTitleBarBackAction)
        it.putBoolean("@string/nav_show_title_bar", this.StringNavShowTitleBar)
        it.putString("pageType", this.pageType)
    }
}
