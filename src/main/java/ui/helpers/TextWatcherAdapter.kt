package ui.helpers

import android.text.Editable
import android.text.TextWatcher
import app.onboarding.goals.GoalsAdapter

/**
 * A TextWatcher whose callbacks do nothing unless overridden; mode 3 hands each change of the goals'
 * input row to the adapter's onInputTextNewGoal.
 */
open class TextWatcherAdapter(val mode: Int = 0, val target: Any? = null) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (mode == 3) (target as GoalsAdapter).onInputTextNewGoal(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
