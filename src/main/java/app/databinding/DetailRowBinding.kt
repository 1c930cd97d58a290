package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import common.TextBindingAdapter
import app.util.AndroidUtils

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
    var dirtyFlags: Long = 0L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362356, 7)
            sViewsWithIds.put(2131362125, 8)
        }
    }

    override fun H(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun J() {
        synchronized(this) {
            // 2 falls inside mask 3, so the next pass rebinds the whole row.
            dirtyFlags = 2L
        }
        O()
    }

    override fun M(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    override fun D() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Whenever bits 1 or 2 are dirty the label becomes GONE. VISIBLE is never applied, because
        // the update block runs under the same mask.
        val rowDirty = dirtyFlags and 3L
        val labelVisibility: Int
        if (rowDirty != 0L) {
            if (rowDirty != 0L) {
                // Bits 0x10 and 0x4 are added but not read again in this pass.
                dirtyFlags = dirtyFlags or 0x10L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or 4L
            }
            labelVisibility = View.GONE
        } else {
            labelVisibility = View.VISIBLE
        }
        // All rows are cleared together: texts become null, and the divider, value and action
        // views are hidden.
        if ((dirtyFlags and 3L) != 0L) {
            TextBindingAdapter.setText(labelView, null)
            labelView.setVisibility(labelVisibility)
            AndroidUtils.setViewVisibleFlag(dividerView, false)
            TextBindingAdapter.setText(valueView, null)
            AndroidUtils.setViewVisibleFlag(valueView, false)
            TextBindingAdapter.setText(hintView, null)
            TextBindingAdapter.setText(this.descriptionView, null)
            val descriptionView = this.descriptionView
            // Removes the drawables on all four sides of the description.
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            TextBindingAdapter.setText(actionView, null)
            AndroidUtils.setViewVisibleFlag(actionView, false)
            if (d0.g_2.m >= 4) {
                this.descriptionView.setContentDescription(null)
            }
        }
    }
}
