package ui.helpers

import android.widget.CompoundButton
import app.binding.JoinFormBinding
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment

/** The join form's terms checkbox (case 0 of CheckedChangeListener, moved here): it enables the submit button. */
internal class JoinTermsListener(val target: JoinFormBinding, val source: JoinFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            val binding = target
            // Recomputed on every toggle. Submit is enabled only when the pattern matches and
            // checkboxOne is ticked.
            binding.submitButton.isEnabled = (source
                .emailPattern.matcher(
                    binding.firstNameInput.formInput.text
                ).matches() && binding.checkboxOne.isChecked)

    }
}
