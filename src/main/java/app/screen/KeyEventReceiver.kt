package app.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

/**
 * The key events MainActivity broadcasts ("DRINK_FREE_DAYS_KEY_EVENT"), handed to the resumed screen
 * (kind 1: a BindingScreenFragment): D-pad down selects, D-pad up reselects, with the key's action
 * (0 pressed, 1 released) as the position.
 */
class KeyEventReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val fragment = target as BindingScreenFragment
        val action = intent.getIntExtra("KEY_ACTION", KeyEvent.ACTION_DOWN)
        when (intent.getIntExtra("KEY_CODE", KeyEvent.KEYCODE_UNKNOWN)) {
            KeyEvent.KEYCODE_DPAD_DOWN -> fragment.onPositionSelected(action)
            KeyEvent.KEYCODE_DPAD_UP -> fragment.onPositionReselected(action)
        }
    }
}
