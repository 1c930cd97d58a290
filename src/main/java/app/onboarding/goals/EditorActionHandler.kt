/*
 * Handles the keyboard's action key for two text inputs, and mode chooses which one. On Done, it
 * passes the text on, hides the keyboard and returns true to consume the action. Any other action
 * returns false, so the field's default handling runs.
 */
package app.onboarding.goals

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsFragment

/**
 * target must match mode: a GoalsAdapter for 0 and a UserDetailsFragment for any other value,
 * because each branch casts it without a check.
 */
class EditorActionHandler(val mode: Int, val target: Any) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        var result: Boolean
        val currentMode = mode
        val handled = when(currentMode) {
            0 -> {
                val target = target as GoalsAdapter
                val inputText = view.text.toString()
                // Blank input such as "   " returns false and inserts nothing, while "  Run  "
                // inserts "Run".
                if (actionId == EditorInfo.IME_ACTION_DONE
                    && inputText.trim().isNotEmpty()) {
                    target.onInsertNewGoal(inputText.trim())
                    // Emptying the field lets the next goal be typed from scratch.
                    view.text = null
                    // hide keyboard
                    (target.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    result = true
                } else {
                    result = false
                }
                result
            }
            else -> {
                // This branch reads the fragment's view model and sets the age from the typed
                // text.
                val target = target as UserDetailsFragment
                val inputText = view.text.toString()
                // Unlike mode 0, the text is passed on untrimmed, even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (target.getViewModel() as com.galmevex.quasalia.ui.modules.onboarding.userdetails.UserDetailsViewModel).setAge(inputText)
                    // hide keyboard
                    (target.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager)
                        .hideSoftInputFromWindow(target.view?.windowToken, 0)
                    true
                } else {
                    false
                }
            }
        }
        return handled
    }
}
