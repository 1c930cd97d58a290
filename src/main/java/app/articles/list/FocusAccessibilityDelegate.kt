/*
 * Forwards accessibility focus on an article card to the adapter's tracker, after the event is
 * sent normally. The position passed is the holder's absolute adapter position at that moment, and
 * other event types are only passed on.
 */
package app.articles.list

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat

/**
 * Tells the adapter's tracker which article card received accessibility focus
 */
class FocusAccessibilityDelegate(
    val adapter: ArticleListAdapter,
    val holder: LargeArticleHolder,
) : AccessibilityDelegateCompat() {
    override fun sendAccessibilityEvent(
        host: View,
        eventType: Int,
    ) {
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            adapter.tracker(holder.absoluteAdapterPosition)
        }
    }
}
