/*
 * Resets a detail row: the label, value, hint, description and action texts are cleared, and the
 * divider, value and action views are hidden with setViewVisibleFlag(false). Within this class
 * only invalidateAll writes a nonzero value to dirtyFlags, and it writes 0x2. executeBindings
 * copies and clears the flags under the lock; since 0x2 falls inside the 0x3 mask, the whole reset
 * runs, and the label ends up GONE on each such pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.setViewVisibleFlag

class DetailRowBinding(
    bindingComponent: Any?,
    view: View,
    labelView: TextView,
    dividerView: View,
    valueView: TextView,
    hintView: TextView,
    descriptionView: TextView,
    actionView: TextView
) : DetailRowBase(
    bindingComponent, view, labelView, dividerView, valueView, hintView,
    descriptionView, actionView
) {
    /**
     * Pending-change bits. invalidateAll stores 0x2, and executeBindings tests them against the
     * 0x3 mask.
     */
    var dirtyFlags: Long = 0L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362356, 7)
            sViewsWithIds.put(2131362125, 8)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigning rather than ORing the 0x2 bit is enough to trigger the full reset.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The copy and the reset happen in one locked step, so a concurrent invalidateAll is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val rowDirty = dirtyFlags and 3L
        val labelVisibility: Int
        if (rowDirty != 0L) {
            if (rowDirty != 0L) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or 4L
            }
            // A dirty row hides the label. VISIBLE is chosen only when no row bit is set, and then
            // the block below leaves the label untouched because it tests the same 0x3 mask.
            labelVisibility = View.GONE
        } else {
            labelVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(labelView, null)
            labelView.setVisibility(labelVisibility)
            dividerView.setViewVisibleFlag(false)
            TextViewBindingAdapter.setText(valueView, null)
            valueView.setViewVisibleFlag(false)
            TextViewBindingAdapter.setText(hintView, null)
            TextViewBindingAdapter.setText(this.descriptionView, null)
            val descriptionView = this.descriptionView
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            TextViewBindingAdapter.setText(actionView, null)
            actionView.setViewVisibleFlag(false)
            // getBuildSdkInt() is the device's SDK level, and View content descriptions exist from
            // level 4 on.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.descriptionView.setContentDescription(null)
            }
        }
    }
}
