/*
 * One checked-change listener shared by several screens, where id picks the branch and fixes the
 * types that target and source are cast to. Id 0 revalidates the join form. Id 1 forwards a
 * profile switch and relabels its menu item. Ids 2 and 3 record terms acceptance on the dialog or
 * onboarding view model, and any other id handles goal checkboxes. If target or source has the
 * wrong type for the id, the cast throws ClassCastException.
 */
package ui.helpers

import android.widget.CompoundButton
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.GoalType
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment
import com.galmevex.quasalia.ui.modules.dialog.terms.TermsUpdateDialogFragment
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyFragment
import com.galmevex.views.PHEVerticalMenuItem
import app.binding.GetReadyBinding
import app.binding.JoinFormBinding
import app.binding.TermsUpdateDialogBinding
import app.onboarding.goals.GoalsAdapter
import app.model.summary.PheProfileItem

internal class CheckedChangeListener(
    val target: Any, val id: Int,
    val source: Any
): CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (id == 0) {
            val binding = (target as JoinFormBinding)
            // Recomputed on every toggle. Submit is enabled only when the email input matches the
            // pattern and checkboxOne is ticked.
            binding.submitButton.isEnabled = ((source as JoinFragment)
                .emailPattern.matcher(
                    binding.emailAddressInput.formInput.text
                ).matches() && binding.checkboxOne.isChecked)

        } else if (id == 1) {
            (target as PheProfileItem).also {
                // The profile callback runs before the menu label is updated.
                it.onSwitchCallback.invoke(isChecked)
            }
            (source as PHEVerticalMenuItem).updateSwitchLabel(isChecked)
        } else if (id == 2) {
            (target as TermsUpdateDialogFragment).also {
                // Any toggle clears the checkbox error; only ticking also sets the screen name to
                // the privacy page. Branch 3 repeats this for onboarding.
                it.viewModel.termsAndCondAccepted = isChecked
                (source as TermsUpdateDialogBinding).checkbox.setErrorVisible(false)

                if(isChecked) {
                    it.viewModel.setScreenName(it.context?.getString(R.string.page_name_privacy))
                }
            }
        } else if (id == 3) {
            (target as GetReadyFragment).also {
                it.viewModel.termsAndCondAccepted = isChecked
                (source as GetReadyBinding).agreeCheckbox.setErrorVisible(false)

                if (isChecked) {
                    it.viewModel.setScreenName(it.context?.getString(R.string.page_name_privacy))
                }
            }
        } else {
            // Changes are ignored while the button is not shown on screen.
            if(button.isShown){
                (target as Goal).also {
                    // INPUT goals never reach itemIdCallback; SELECT_ALL goals reach both
                    // itemIdCallback and onGoalChecked.
                    if (it.mode != GoalType.INPUT) {
                        (source as GoalsAdapter).itemIdCallback.invoke(it,isChecked)
                    }
                    if (it.mode == GoalType.SELECT_ALL) {
                        (source as GoalsAdapter).onGoalChecked.invoke(isChecked)
                    }
                }
            }
        }
    }
}
