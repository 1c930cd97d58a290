/*
 * Navigation action to the progress overview screen. The navigation library reads actionId and
 * arguments from it, and arguments packs the four constructor values into a fresh Bundle under
 * fixed string keys on each read.
 */
package app.dashboard.thisweek

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import java.io.Serializable
import java.time.LocalDate

data class ActionToProgressOverview(
    val relativeDate: LocalDate,
    val overviewType: OverviewType,
    val StringNavShowTitleBar: Boolean,
    val StringNavShowBottomBar: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_progressOverview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // OverviewType is tried as Parcelable first, then as Serializable. If it is neither,
            // the "overviewType" key is simply left out, while relativeDate takes the throwing
            // branch instead.
            if (Parcelable::class.java.isAssignableFrom(OverviewType::class.java)) {
                result.putParcelable("overviewType", overviewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OverviewType::class.java)) {
                result.putSerializable("overviewType", overviewType as Serializable)
            }
            // LocalDate implements Serializable but not Parcelable, so the date always goes
            // through putSerializable.
            if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
                result.putParcelable("relativeDate", relativeDate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                result.putSerializable("relativeDate", relativeDate as Serializable)
            } else {
                throw UnsupportedOperationException(LocalDate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These keys are the literal text "@string/…", not resolved resource values, so the
            // receiving screen must read exactly these strings.
            result.putBoolean("@string/nav_show_title_bar", StringNavShowTitleBar)
            result.putBoolean("@string/nav_show_bottom_bar", StringNavShowBottomBar)
            return result
        }
}
