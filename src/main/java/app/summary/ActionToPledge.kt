/*
 * Navigation action that carries a title-bar colour and a show-title-bar flag. arguments builds a
 * fresh Bundle from both on each read, and equals and hashCode compare just these two values.
 */
package app.summary

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToPledge(public val titleBarColor: String, public val showTitleBar: Boolean) : NavDirections {

    public override val actionId: Int
        get() = 2131361900

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both key strings are used literally as Bundle keys, so the receiving screen must
            // read them with the same strings.
            result.putBoolean("@string/nav_show_title_bar", this.showTitleBar)
            result.putString("@string/nav_title_bar_color", this.titleBarColor)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionToPledge) {
            return false
        } else if (this.showTitleBar != other.showTitleBar) {
            return false
        } else {
            return this.titleBarColor == other.titleBarColor
        }
    }

    override fun toString(): String {
        return "ActionToPlegde(StringNavShowTitleBar=" + this.showTitleBar + ", StringNavTitleBarColor=" + this.titleBarColor + ")"
    }

    override fun hashCode(): Int {
        // Equal flag and colour always give equal hashes, which keeps this consistent with equals.
        return this.showTitleBar.hashCode() * 31 + this.titleBarColor.hashCode()
    }

}
