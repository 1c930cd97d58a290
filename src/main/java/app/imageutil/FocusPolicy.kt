package app.imageutil

import coil.size.Size

/** Whether a screen's heading has taken accessibility focus yet (AccessibilityFocusHelper). */
interface FocusPolicy {
    fun isFocusEnabledFor(size: Size): Boolean

    fun isFocusEnabled(): Boolean
}
