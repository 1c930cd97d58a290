/*
 * Writes observed values into a SummaryFragment's binding or view model, with the mode choosing
 * the target. Mode 0 updates the risk meter and mode 1 updates a ten-icon gauge. Any other mode
 * refreshes the view model with LocalDateTime.now().
 */
package app.summary

import android.widget.ImageView
import app.binding.TypicalWeekSummaryBaseBinding
import app.util.callbacks.ChangeCallback
import app.util.drawable.DrawableResolver
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryFragment
import java.time.LocalDateTime

/**
 * Handles value changes for the summary screen.
 */
class SummaryValueObserver(
    val fragment: SummaryFragment,
    val mode: Int
) : ChangeCallback {

    /**
     * The value type depends on the mode: 0 a Pair of text and an optional number, 1 an Int,
     * anything else a Boolean. A mismatch throws on the cast.
     */
    override fun invoke(value: Any) {
        when(mode){
            0 -> {
                val profile = value as Pair<String, Int?>

                (fragment.binding as TypicalWeekSummaryBaseBinding)
                    .riskMeter
                    .update(
                        profile.first,
                        profile.second
                    )
            }
            1 -> {
                val i = value as Int

                val binding =
                    fragment.binding as TypicalWeekSummaryBaseBinding

                val seventhIcon = binding.seventhIcon

                val eighthIcon = binding.eighthIcon

                // List order, not the binding names, sets each icon's step. firstIcon comes last,
                // as the tenth step.
                val icons = listOf<ImageView>(
                    binding.leadingIcon,
                    binding.secondIcon,
                    binding.thirdIcon,
                    binding.fourthIcon,
                    binding.fifthIcon,
                    binding.sixthIcon,
                    seventhIcon,
                    eighthIcon,
                    binding.ninthIcon,
                    binding.firstIcon
                )
                // Both drawables are resolved once per value and shared by all ten icons.
                val filledDrawable = DrawableResolver.getDrawable(fragment.requireContext(), 2131231192)
                val emptyDrawable = DrawableResolver.getDrawable(fragment.requireContext(), 2131231191)

                // Each icon stands for ten units of the value
                icons.forEachIndexed { index, icon ->
                    val _top = index + 1
                    // The icon at index k is filled when (k + 1) * 10 <= i. For i = 35 the first
                    // three are filled and the other seven are empty. Any i of 100 or more fills
                    // all ten, and i below 10 fills none.
                    icon.setImageDrawable(
                        if (_top * 10 <= i) filledDrawable else emptyDrawable
                    )
                }
            }
            else -> {
                val b = value as Boolean

                // A false value changes nothing.
                if (b) {
                    fragment.viewModel
                        .updateDateTime(
                            LocalDateTime.now()
                        )
                }
            }
        }
        return Unit
    }
}
