/*
 * Binds a heading row built on HeadingItemBaseBinding. Each pass clears the heading text and marks
 * it as an accessibility heading; with no observed fields, passes are triggered only by
 * invalidateAll.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import accessibility.AccessibilityUtils

class ContentBinding(component: Any?, root: View, bindings: ConstraintLayout, headingTextView: TextView, contentView: TextView) : HeadingItemBaseBinding(component, root, bindings, headingTextView, contentView) {
    @JvmField var mDirtyFlags = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Bit 4 matches both executeBindings masks (5 and 4), so one full rebind sets the text and the
     * heading role together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags.and(5L)) != 0L) {
            TextViewBindingAdapter.setText(headingView, null as String?)
        }
        if ((dirtyFlags.and(4L)) != 0L) {
            AccessibilityUtils.setHeading(headingView)
        }
    }

    companion object {
        /**
         * Static table, filled once when the companion initializes, mapping four view ids to
         * binding slots 3 through 6.
         */
        @JvmField val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362814, 3)
            sViewsWithIds.put(2131362338, 4)
            sViewsWithIds.put(2131362077, 5)
            sViewsWithIds.put(2131362075, 6)
        }
    }
}
