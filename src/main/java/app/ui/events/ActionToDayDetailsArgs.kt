/*
 * Packs a day-details navigation request into a Bundle under the keys that
 * DayDetailsFragmentArgs.fromBundle reads back, with actionId choosing the graph action. Callers
 * build it through one of the two secondary constructors, which fill in the values they leave out,
 * and navigation then reads actionId and arguments.
 */
package app.ui.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.YourDay
import java.io.Serializable

/**
 * The primary constructor is private, so outside code builds instances through a secondary
 * constructor.
 */
data class ActionToDayDetailsArgs private constructor(
    val selectedDay: YourDay,
    val myWeekSelectedDay: Long,
    val isActionUpdate: Boolean,
    val titleBarTitle: String?,
    val showTitleBar: Boolean,
    val showBottomBar: Boolean,
) : NavDirections {
    // myWeekSelectedDay is always 0
    constructor(
        selectedDay: YourDay,
        isActionUpdate: Boolean,
        titleBarTitle: String?,
        showTitleBar: Boolean,
        showBottomBar: Boolean,
    ) : this(selectedDay, 0L, isActionUpdate, titleBarTitle, showTitleBar, showBottomBar)

    /** A diary day's details (the drink diary's way there): the title bar shown, the bottom bar not, as the arguments' defaults. */
    constructor(
        selectedDay: YourDay,
        myWeekSelectedDay: Long,
        isActionUpdate: Boolean,
        titleBarTitle: String?,
    ) : this(selectedDay, myWeekSelectedDay, isActionUpdate, titleBarTitle, true, false)

    override val actionId: Int
        get() = R.id.action_dayDetailsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is on the YourDay class, not the instance, so the same branch is taken on
            // every call, and Parcelable wins when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(YourDay::class.java)) {
                bundle.putParcelable("selectedDay", selectedDay as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(YourDay::class.java)) {
                bundle.putSerializable("selectedDay", selectedDay as Serializable)
            } else {
                // The throw happens when arguments is read, not when the object is built.
                throw UnsupportedOperationException(YourDay::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // fromBundle requires this key, so it is written even when the value is 0.
            bundle.putLong("myWeekSelectedDay", myWeekSelectedDay)
            bundle.putBoolean("isActionUpdate", isActionUpdate)
            bundle.putString("title_bar_title", titleBarTitle)
            bundle.putBoolean("show_title_bar", showTitleBar)
            bundle.putBoolean("show_bottom_bar", showBottomBar)
            return bundle
        }

    override fun toString(): String =
        "ActionToDayDetails(selectedDay=$selectedDay, myWeekSelectedDay=$myWeekSelectedDay, isActionUpdate=$isActionUpdate" +
            ", titleBarTitle=$titleBarTitle, showTitleBar=$showTitleBar, showBottomBar=$showBottomBar)"
}
