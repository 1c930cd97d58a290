package yellowinfo

import android.view.accessibility.AccessibilityEvent
import app.binding.ScreenContentBaseBinding

/**
 * Run a second after a yellow info screen shows: moves accessibility focus to its heading, on the
 * main thread. [mode] 0 is the info screen, 1 the update screen.
 */
class DelayedBindingAction(private val binding: ScreenContentBaseBinding, private val mode: Int) : Runnable {
    override fun run() {
        binding.headingView.post { binding.headingView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
    }
}
