/*
 * Navigation direction to the free-days update loading dialog, carrying an UpdatedDaysList and a
 * title-bar flag. Its arguments Bundle is rebuilt on every read, and equality and hashing use both
 * values.
 */
package app.progress.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.dialog.loading.UpdatedDaysList
import java.io.Serializable

class ActionToUpdateFreeDaysLoadingDialog(public val days: UpdatedDaysList,
    public val showTitleBar: Boolean) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_update_freeDays_loading

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The flag uses the literal key text shown, so the dialog must read it under this
            // exact string.
            result.putBoolean("@string/nav_show_title_bar", this.showTitleBar)
            // The days list is stored as Parcelable when its class allows it, otherwise as
            // Serializable. A class that is neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(UpdatedDaysList::class.java)) {
                result.putParcelable("days", this.days as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UpdatedDaysList::class.java)) {
                result.putSerializable("days", this.days as Serializable)
            } else {
                throw UnsupportedOperationException(UpdatedDaysList::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToUpdateFreeDaysLoadingDialog) return false
        if (this.days != other.days) return false
        if (this.showTitleBar != other.showTitleBar) return false
        return true
    }

    public override fun hashCode(): Int {
        // Starts from the days hash, then multiplies by 31 and adds the flag's hash.
        var result = this.days.hashCode()
        result = 31 * result + this.showTitleBar.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionToUpdateFreeDaysLoadingDialog(days=" + this.days + ", StringNavShowTitleBar=" +
                this.showTitleBar + ")"
    }
}
