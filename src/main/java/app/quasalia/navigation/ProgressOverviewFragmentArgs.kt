/*
 * Holds navigation arguments, namely an OverviewType, a reference LocalDate and two bar-visibility
 * flags, and rebuilds them from either a Bundle or a SavedStateHandle. Both factories follow the
 * same rules. overviewType and relativeDate must be present and non-null, otherwise an
 * IllegalArgumentException names the argument. When their keys are absent, the title-bar flag
 * defaults to false and the bottom-bar flag to true, matching the constructor defaults.
 */
package app.quasalia.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.LocalDate

data class ProgressOverviewFragmentArgs(
    val overviewType: OverviewType,
    val relativeDate: LocalDate,
    val StringNavShowTitleBar: Boolean = false,
    val StringNavShowBottomBar: Boolean = true
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressOverviewFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values
            // stored in the bundle can be rebuilt with this app's classes.
            bundle.setClassLoader(ProgressOverviewFragmentArgs::class.java.classLoader)
            // Checking the key first separates a missing argument from one present with a null
            // value, and each case gets its own message.
            if (!bundle.containsKey("overviewType")) {
                throw IllegalArgumentException("Required argument \"overviewType\" is missing and does not have an android:defaultValue")
            }
            // The interface check looks at the class, not the stored value, so it turns out the
            // same on every call. The value itself is then cast, and a stored object of another
            // type would fail with ClassCastException.
            val overviewType: OverviewType?
            if (Parcelable::class.java.isAssignableFrom(OverviewType::class.java) || Serializable::class.java.isAssignableFrom(OverviewType::class.java)) {
                overviewType = bundle.get("overviewType") as OverviewType?
            } else {
                throw UnsupportedOperationException(OverviewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (overviewType == null) {
                throw IllegalArgumentException("Argument \"overviewType\" is marked as non-null but was passed a null value.")
            }
            val relativeDate: LocalDate?
            if (bundle.containsKey("relativeDate")) {
                if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java) || Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    relativeDate = bundle.get("relativeDate") as LocalDate?
                } else {
                    throw UnsupportedOperationException(LocalDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (relativeDate == null) {
                    throw IllegalArgumentException("Argument \"relativeDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relativeDate\" is missing and does not have an android:defaultValue")
            }
            // For the title bar, getBoolean on a missing key would also give false. For the bottom
            // bar on the next line the check matters: without it a missing key would yield false
            // instead of the default true.
            val showTitleBar = if (bundle.containsKey("@string/nav_show_title_bar")) bundle.getBoolean("@string/nav_show_title_bar") else false
            val showBottomBar = if (bundle.containsKey("@string/nav_show_bottom_bar")) bundle.getBoolean("@string/nav_show_bottom_bar") else true
            return ProgressOverviewFragmentArgs(overviewType, relativeDate, showTitleBar, showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProgressOverviewFragmentArgs {
            // SavedStateHandle gets the same two-step test, contains for a missing key and the
            // elvis throw for a stored null.
            if (!savedStateHandle.contains("overviewType")) {
                throw IllegalArgumentException("Required argument \"overviewType\" is missing and does not have an android:defaultValue")
            }
            val overviewType = savedStateHandle.get<OverviewType>("overviewType")
                ?: throw IllegalArgumentException("Argument \"overviewType\" is marked as non-null but was passed a null value.")
            if (!savedStateHandle.contains("relativeDate")) {
                throw IllegalArgumentException("Required argument \"relativeDate\" is missing and does not have an android:defaultValue")
            }
            val relativeDate = savedStateHandle.get<LocalDate>("relativeDate")
                ?: throw IllegalArgumentException("Argument \"relativeDate\" is marked as non-null but was passed a null value.")
            // get returns null for an absent key, so the elvis operator supplies the defaults,
            // false here and true for the bottom bar.
            val showTitleBar = savedStateHandle.get<Boolean>("@string/nav_show_title_bar") ?: false
            val showBottomBar = savedStateHandle.get<Boolean>("@string/nav_show_bottom_bar") ?: true
            return ProgressOverviewFragmentArgs(overviewType, relativeDate, showTitleBar, showBottomBar)
        }
    }
}
