package app.dashboard.thisweek

import android.content.res.Resources
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ActionButtonsBinding
import app.binding.ThisWeekBinding

/**
 * The week bar follows the week shown: this week shows only "previous", last week only "next", each with its
 * title (FragmentCallback's case 24, moved here; the title is the bar's label, between its two buttons).
 */
class WeekBarObserver(private val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val isLastWeek = arg as Boolean
        val binding = target as ThisWeekBinding
        // Previous and next are mutually exclusive. This week shows only previous and last
        // week shows only next, so only these two weeks can be reached.
        binding.weekHeader.previousButton.visibility = if (!isLastWeek) View.VISIBLE else View.INVISIBLE
        val header = binding.weekHeader
        header.nextButton.visibility = if (isLastWeek) View.VISIBLE else View.INVISIBLE
        header.setLabelText(if (isLastWeek) "Last week" else "My week")
    }
}

// The this-week screen's views under the names its callback, its confetti collector and the week bar read them by
val ThisWeekBinding.weekHeader: ActionButtonsBinding get() = header
val ActionButtonsBinding.previousButton: View get() = firstButton
val ActionButtonsBinding.nextButton: View get() = secondButton
val ViewDataBinding.totalText get() = (this as ThisWeekBinding).totalText
val ViewDataBinding.footerText get() = (this as ThisWeekBinding).footerText
val ViewDataBinding.confettiContainer: View get() = (this as ThisWeekBinding).emptyContainer
val ViewDataBinding.confettiAnimation: View get() = (this as ThisWeekBinding).animationView
val ViewDataBinding.diaryRecyclerView get() = (this as ThisWeekBinding).days

/** A size in dp, in pixels of the device's display. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** A size in dp, in pixels of this view's display. */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
