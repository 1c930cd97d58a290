/*
 * Bundles several screen callbacks in one function object. The constructor's kind picks the
 * branch, and target is cast to the type that branch expects, so a mismatched kind and target
 * throws ClassCastException. The argument is cast per branch as well, and a value of the wrong
 * type throws in the same way.
 */
package app.screens

import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import app.binding.AbstractUserDetailsBinding
import app.binding.FragmentPledgeSelectDayBinding
import app.binding.OnboardSlideBinding
import app.navigation.ActionById
import app.onboarding.goals.GoalsAdapter
import app.ui.DialogCallback
import app.ui.weekly.WeeklyItemAdapter
import app.ui.weekly.WeeklyItemUIModel
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ArticleV2
import com.galmevex.quasalia.data.models.OnboardScreen
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.data.models.ScreenContentV2
import com.galmevex.quasalia.data.models.UserData
import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserFragment
import com.galmevex.quasalia.ui.modules.onboarding.goals.GoalsFragment
import com.galmevex.quasalia.ui.modules.onboarding.slides.SlidesFragment
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsFragment
import com.galmevex.quasalia.ui.modules.pledge.promise.PledgePromiseFragment
import com.galmevex.quasalia.ui.modules.pledge.selectday.PledgeSelectDayFragment
import ui.related.MoodType
import ui.related.RelatedArticle
import ui.related.RelatedArticleDialog

// kind selects which screen callback this instance runs on target
class ScreenActionHandler(private val kind: Int,
                          private val target: Any) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (this.kind) {
            // Only checks that the target is a PledgePromiseFragment; the argument is ignored.
            5 -> {
                this.target as PledgePromiseFragment
            }
            6 -> {
                // The new weekly items replace the adapter's list, and null is passed on as it is.
                val adapter = this.target as WeeklyItemAdapter
                adapter.submitList(it as List<WeeklyItemUIModel>?)
            }
            // The screen value is only type-checked; the title gets a focus accessibility event,
            // so screen readers move to it on each new slide.
            3 -> {
                it as OnboardScreen?
                val fragment = this.target as SlidesFragment
                (fragment.getBinding() as OnboardSlideBinding).run {
                    label.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            2 -> {
                it as String?
                val adapter = this.target as GoalsAdapter
                // A null or empty string sets clearOnBind, while a non-empty one leaves the flag
                // as it was.
                if (it.isNullOrEmpty()) {
                    adapter.clearOnBind = true
                }
            }
            1 -> {
                it as ScreenContent?
                val fragment = this.target as GoalsFragment
                // Any screen content change, null included, makes the goals reload.
                fragment.getViewModel().loadGoals()
            }
            4 -> {
                it as UserData?
                val fragment = this.target as UserDetailsFragment
                // Null user data leaves the form as it is.
                if (it != null) {
                    val binding = fragment.getBinding() as AbstractUserDetailsBinding
                    val gender = it.gender
                    // A gender other than "female" or "male" unchecks both radio buttons.
                    val isFemale = gender == "female"
                    binding.radioOptionOne.setChecked(isFemale)
                    val gender2 = it.gender
                    val isMale = gender2 == "male"
                    binding.radioOptionTwo.setChecked(isMale)
                    val age = it.age
                    if (age != null) {
                        // Age is converted with toInt before display; when age is null the field
                        // keeps its text.
                        binding.inputField.setText(age.toInt().toString(), TextView.BufferType.EDITABLE)
                    }
                }
            }
            else -> {
                // Every kind outside 1 to 6, including 0, lands here; the Int argument may be null
                // and is passed on unchanged.
                it as Int?
                val fragment = this.target as PledgeSelectDayFragment
                val binding = fragment.getBinding() as FragmentPledgeSelectDayBinding
                val value = fragment.getViewModel().userData.value
                // Nothing is selected until the view model holds user data, whose gender goes to
                // the picker along with the new value.
                if (value != null) {
                    binding.dayPicker.selectDay(value.gender, it)
                }
            }
        }
    }
}
