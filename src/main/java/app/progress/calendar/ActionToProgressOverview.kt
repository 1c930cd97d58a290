/*
 * Navigation direction to the progress overview destination, carrying an overview type, a
 * reference date and flags for the title and bottom bars. Reading arguments builds a new Bundle
 * each time. For each object value it checks the class to choose Parcelable or Serializable
 * storage. equals and hashCode agree because both use the same four fields.
 */
package app.progress.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType
import java.io.Serializable
import java.time.LocalDate

class ActionToProgressOverview(
    public val overviewType: OverviewType,
    public val relativeDate: LocalDate,
    public val showTitleBar: Boolean,
    public val showBottomBar: Boolean
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_to_progress_overview

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // If OverviewType is neither Parcelable nor Serializable, there is no else branch
            // here, so the Bundle gets no overviewType entry.
            if (Parcelable::class.java.isAssignableFrom(OverviewType::class.java)) {
                result.putParcelable("overviewType", this.overviewType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OverviewType::class.java)) {
                result.putSerializable("overviewType", this.overviewType as Serializable)
            }

            // LocalDate implements Serializable but not Parcelable, so the date is stored through
            // putSerializable and the exception branch is not reached.
            if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
                result.putParcelable("relativeDate", this.relativeDate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                result.putSerializable("relativeDate", this.relativeDate as Serializable)
            } else {
                throw UnsupportedOperationException(LocalDate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both flags use the literal key text shown, and the destination has to read them
            // under these same strings.
            result.putBoolean("@string/nav_show_title_bar", this.showTitleBar)
            result.putBoolean("@string/nav_show_bottom_bar", this.showBottomBar)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProgressOverview) return false
        if (this.relativeDate != other.relativeDate) return false
        if (this.overviewType != other.overviewType) return false
        if (this.showTitleBar != other.showTitleBar) return false
        if (this.showBottomBar != other.showBottomBar) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash starts from the date and folds in each later field with the usual
        // multiply-by-31 step.
        var result = this.relativeDate.hashCode()
        result = 31 * result + this.overviewType.hashCode()
        result = 31 * result + this.showTitleBar.hashCode()
        result = 31 * result + this.showBottomBar.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionToProgressOverview(relativeDate=" + this.relativeDate + ", overviewType=" +
                this.overviewType + ", StringNavShowTitleBar=" + this.showTitleBar +
                ", StringNavShowBottomBar=" + this.showBottomBar + ")"
    }
}
