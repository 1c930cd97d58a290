/*
 * Describes one navigation action as a NavDirections value. The four constructor values are packed
 * into a Bundle under fixed string keys each time arguments is read, alongside a fixed actionId.
 * equals and hashCode treat two instances holding the same four values as the same action.
 */
package app.summary

import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToInfo(
    public val title: String,
    public val description: String,
    public val screenViewInfo: String?,
    public val showTitleBar: Boolean
) : NavDirections {

    public override val actionId: Int
        get() = 2131361893

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing it never reaches this object; the
            // title-bar flag goes in under its key string exactly as written.
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            result.putBoolean("@string/nav_show_title_bar", this.showTitleBar)
            result.putString("screenViewInfo", this.screenViewInfo)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionToInfo) {
            return false
        } else if (this.title != other.title) {
            return false
        } else if (this.description != other.description) {
            return false
        } else if (this.showTitleBar != other.showTitleBar) {
            return false
        } else {
            // screenViewInfo may be null; == counts two nulls as equal, which matches the 0 that
            // hashCode uses for null.
            return this.screenViewInfo == other.screenViewInfo
        }
    }

    override fun toString(): String {
        return "ActionToInfo(title=" + this.title + ", description=" + this.description + ", StringNavShowTitleBar=" + this.showTitleBar + ", screenViewInfo=" + this.screenViewInfo + ")"
    }

    override fun hashCode(): Int {
        return ((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.showTitleBar.hashCode()) * 31 + (this.screenViewInfo?.hashCode() ?: 0)
    }

}
