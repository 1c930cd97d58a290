/*
 * Rebuilds day-details arguments from a navigation Bundle, reading the same keys
 * ActionToDayDetailsArgs writes. selectedDay and myWeekSelectedDay are required and fail with
 * IllegalArgumentException when absent, and the other four fall back to defaults.
 */
package app.ui.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navigation.NavArgHelper
import com.galmevex.quasalia.data.models.YourDay
import java.io.Serializable

data class DayDetailsFragmentArgs(
    val selectedDay: YourDay,
    val myWeekSelectedDay: Long,
    val isActionUpdate: Boolean,
    val titleBarTitle: String?,
    val showTitleBar: Boolean,
    val showBottomBar: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayDetailsFragmentArgs {
            // A missing selectedDay is reported through NavArgHelper.hasValue, and a value that is
            // present but null is caught separately below.
            if (!NavArgHelper.hasValue(bundle, "bundle", DayDetailsFragmentArgs::class.java, "selectedDay")) {
                throw IllegalArgumentException("Required argument \"selectedDay\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not the value: when YourDay is Parcelable or Serializable
            // the raw value is cast back, and otherwise reading fails.
            val selectedDayValue = (if (Parcelable::class.java.isAssignableFrom(YourDay::class.java) || Serializable::class.java.isAssignableFrom(YourDay::class.java)) {
                bundle.get("selectedDay") as YourDay?
            } else {
                throw UnsupportedOperationException(YourDay::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }) ?: throw IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("myWeekSelectedDay")) {
                throw IllegalArgumentException("Required argument \"myWeekSelectedDay\" is missing and does not have an android:defaultValue")
            }
            // Absent keys take the defaults false, null, true and false. A bundle holding only
            // selectedDay and myWeekSelectedDay = 3 yields isActionUpdate false, no title, the
            // title bar shown and the bottom bar hidden.
            val isActionUpdateValue = if (bundle.containsKey("isActionUpdate")) bundle.getBoolean("isActionUpdate") else false
            val titleBarTitleValue = if (bundle.containsKey("title_bar_title")) bundle.getString("title_bar_title") else null
            val showTitleBarValue = if (bundle.containsKey("show_title_bar")) bundle.getBoolean("show_title_bar") else true
            val showBottomBarValue = if (bundle.containsKey("show_bottom_bar")) bundle.getBoolean("show_bottom_bar") else false
            return DayDetailsFragmentArgs(
                selectedDayValue,
                bundle.getLong("myWeekSelectedDay"),
                isActionUpdateValue,
                titleBarTitleValue,
                showTitleBarValue,
                showBottomBarValue,
            )
        }
    }
}
