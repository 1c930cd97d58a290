package com.galmevex.quasalia.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A class that creates a new view in order to group the other views
 * together from accessibility services.
 *
 */
class ConstraintLayoutAccessibilityHelper(context: Context, attrs: AttributeSet?) :
    ConstraintHelper(context, attrs) {

    /**
     * Enable Android 9.0 accessibility focus.
     */
    init {
        this.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // isScreenReaderFocusable exists only from API 28. Older versions fall back to ordinary
        // focus, which also makes the helper keyboard-focusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.isScreenReaderFocusable = true
        } else {
            this.isFocusable = true
        }
    }

    /**
     * Refresh the referenced ids and hide the referenced views from accessibility services.
     */
    override fun applyLayoutFeatures(container: ConstraintLayout) {
        super.applyLayoutFeatures(container)
        // Resolves id names such as constraint_referenced_ids into mIds before the loop reads
        // them.
        mReferenceIds?.let { s -> setIds(s) }
        for (id in mIds) {
            val view = container.getViewById(id)
            if (view != null) {
                // Each referenced view is hidden on its own, so a screen reader announces the
                // group once, through this helper.
                view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * Gather all the content description of the children
     * in order to output them into a single string.
     *
     * @param event The accessibility event to populate.
     */
    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)

        // If the parent is not a ConstraintLayout, the event keeps whatever super added.
        val parent = this.parent

        (parent as? ConstraintLayout)?.let { constraintLayout ->
            event.text.clear()

            // The text is rebuilt in mIds order, and only visible views append theirs. Invisible
            // and gone views add nothing.
            for (viewId in mIds) {
                val view = constraintLayout.getViewById(viewId)

                if (view != null && view.visibility == View.VISIBLE) {
                    view.onPopulateAccessibilityEvent(event)
                }
            }
        }
    }
}
