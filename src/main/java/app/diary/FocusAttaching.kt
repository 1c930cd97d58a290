package app.diary

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Posted on a heading (kind 8) to give it accessibility focus, so a screen reader starts there.
 */
class FocusAttaching(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
