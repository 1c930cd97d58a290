package app.quasalia.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import `j$`.time.LocalDate
import java.io.Serializable
import u0.NavArgs
import A0.NavArgHelper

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
            if (!NavArgHelper.hasArgument(bundle, "bundle", ProgressOverviewFragmentArgs::class.java, "overviewType")) {
                throw IllegalArgumentException("Required argument \"overviewType\" is missing and does not have an android:defaultValue")
            }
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
            val showTitleBar = if (bundle.containsKey("@string/nav_show_title_bar")) bundle.getBoolean("@string/nav_show_title_bar") else false
            val showBottomBar = if (bundle.containsKey("@string/nav_show_bottom_bar")) bundle.getBoolean("@string/nav_show_bottom_bar") else true
            return ProgressOverviewFragmentArgs(overviewType, relativeDate, showTitleBar, showBottomBar)
        }
    }
}
