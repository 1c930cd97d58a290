/*
 * Describes navigation to the global day-details destination and packs its six arguments into a
 * Bundle under fixed string keys. The receiving screen must read them back under the same key
 * names.
 */
package app.ui.weekly

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.YourDay
import java.io.Serializable

public data class ActionToDayDetails(
    public val selectedDay: YourDay,
    public val myWeekSelectedDay: Long = 0,
    public val isActionUpdate: Boolean,
    public val titleBarTitle: String?,
    public val showTitleBar: Boolean,
    public val showBottomBar: Boolean,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_global_dayDetails

    public override val arguments: Bundle get() {
        val result = Bundle()
        // The type check runs on every read of arguments. selectedDay is stored as Parcelable if
        // YourDay implements it, otherwise as Serializable, and otherwise the getter throws.
        if (Parcelable::class.java.isAssignableFrom(YourDay::class.java)) {
            result.putParcelable("selectedDay", this.selectedDay as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YourDay::class.java)) {
            result.putSerializable("selectedDay", this.selectedDay as Serializable)
        } else {
            throw UnsupportedOperationException(YourDay::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("myWeekSelectedDay", this.myWeekSelectedDay)
        result.putBoolean("isActionUpdate", this.isActionUpdate)
        // titleBarTitle may be null, and putString stores the null under its key.
        result.putString("title_bar_title", this.titleBarTitle)
        result.putBoolean("show_title_bar", this.showTitleBar)
        result.putBoolean("show_bottom_bar", this.showBottomBar)
        return result
    }
}
