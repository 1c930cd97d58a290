package ui.helpers

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's window (the about and join screens, once resumed). */
fun Activity.hideSoftKeyboard() {
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
