/*
 * Navigation direction to the info destination that carries a title, a description, optional
 * screen view info and a title-bar flag. The arguments getter builds a new Bundle on each read,
 * and equals, hashCode and toString all use the same four values, so two directions with equal
 * fields compare equal.
 */
package app.progress.calendar

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

class ActionToInfo(
    public val title: String,
    public val description: String,
    public val screenViewInfo: String?,
    public val showTitleBar: Boolean
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_Info

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            // The key is this literal text, not a resolved resource, so the destination must read
            // the flag under exactly this string.
            result.putBoolean("@string/nav_show_title_bar", this.showTitleBar)
            result.putString("screenViewInfo", this.screenViewInfo)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToInfo) return false
        if (this.title != other.title) return false
        if (this.description != other.description) return false
        if (this.showTitleBar != other.showTitleBar) return false
        if (this.screenViewInfo != other.screenViewInfo) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.showTitleBar.hashCode()
        // A null screenViewInfo hashes as 0, and each earlier total is multiplied by 31 before the
        // next field's hash is added.
        result = 31 * result + (this.screenViewInfo?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ActionToInfo(title=" + this.title + ", description=" + this.description +
                 ", StringNavShowTitleBar=" + this.showTitleBar + ", screenViewInfo=" +
                this.screenViewInfo + ")"
    }
}
