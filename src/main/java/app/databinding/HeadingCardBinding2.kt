/*
 * Clears a heading card's title, container text, content descriptions and heading text during a
 * binding pass. invalidateAll stores 0x100, and every mask except the 0x2 one includes that bit,
 * so a full pass reaches all four views. executeBindings first copies and zeroes dirtyFlags under
 * the object lock, then updates only the views whose masks intersect the copy.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.galmevex.betterhealth.widgets.text.BHEllipsizeTextView
import androidx.databinding.adapters.TextViewBindingAdapter

class HeadingCardBinding2(
    bindingComponent: Any?,
    view: View,
    titleView: TextView,
    containerView: BHEllipsizeTextView,
    accentView: MaterialCardView,
    iconView: ImageView,
    headingView: HeadingTextView
) : CardItemBinding(bindingComponent, view, titleView, containerView, accentView, iconView, headingView) {

    /**
     * Pending-change bits; a full invalidation leaves exactly 0x100 here.
     */
    var dirtyFlags: Long = 0L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362605, 5)
            sViewsWithIds.put(2131362612, 6)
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
     * 0x100 satisfies the title (0x120), container (0x101), accent (0x108) and heading (0x180)
     * masks together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshot and clear happen together so a rebind request made during this pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Each mask but the footer's pairs one field bit with 0x100 from J.
        val containerDirty = 0x101L and dirtyFlags
        val footerDirty = 0x2L and dirtyFlags
        val accentDirty = 0x108L and dirtyFlags
        val headingDirty = dirtyFlags and 0x180L
        if ((0x120L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleTextView, null)
        }
        if (containerDirty != 0L) {
            // Content descriptions exist from SDK level 4, so older levels skip this call.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                (this.view as BHEllipsizeTextView).setContentDescription(null)
            }
            // this.view is cast to the ellipsizing text view; a view of any other type would throw
            // ClassCastException here.
            val containerView = this.view as BHEllipsizeTextView
            containerView.setText(null)
        }
        if (accentDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            (accentView as MaterialCardView).setContentDescription(null)
        }
        if (footerDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            throw NullPointerException()
        }
        if (headingDirty != 0L) {
            TextViewBindingAdapter.setText(headingTextView, null)
        }
    }
}
