package app.diary

import androidx.recyclerview.widget.RecyclerView

/**
 * Looks for the heading again when a list's data changes, as deep as the first walk went.
 */
class HeadingFocusRetry(
    private val depth: Int,
    private val helper: AccessibilityFocusHelper,
    private val list: RecyclerView,
) : () -> Unit {
    override fun invoke() {
        list.post { helper.focusHeading(list, depth - 1) }
    }
}
