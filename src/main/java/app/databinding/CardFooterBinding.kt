/*
 * Applies a highlighted flag, a visible flag, a header description and footer button text to a
 * card, and sizes the pager beneath it. Each setter stores its value, ORs one bit into dirtyFlags
 * inside synchronized(this), and requests a rebind. executeBindings then copies and zeroes those
 * bits in one locked step and updates only the views whose masks intersect the copy. invalidateAll
 * sets just 0x40, which every mask contains, so a full pass reaches every view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.galmevex.betterhealth.widgets.card.BHCardView
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator
import common.LayoutBindingAdapter
import util.dpToPx
import app.util.setHorizontalMarginDp

class CardFooterBinding(
    bindingComponent: Any?,
    view: View,
    pageIndicator: BHCarouselIndicator,
    card: BHCardView,
    pager: ViewPager2
) : ViewPagerCardBinding(bindingComponent, view, pageIndicator, card, pager) {

    /**
     * Pending-change bits: 0x1 highlighted, 0x2 visible, 0x8 header description, 0x10 footer
     * button text and 0x40 full invalidation. The methods here touch it only inside
     * synchronized(this).
     */
    var dirtyFlags: Long = 0L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362820, 2)
            sViewsWithIds.put(2131362101, 3)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing under one lock means a concurrent setter either lands in this copy
        // or leaves its bit for the next pass, so no change is dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val highlighted = this.highlighted
        val visible = this.visible
        val headerDescription = this.headerDescription
        val footerButtonText = this.footerButtonText
        var pagerHeight = 0.0F
        val highlightedDirty = dirtyFlags and 0x41L
        val spacing: Float
        val horizontalMargin: Float
        if (highlightedDirty != 0L) {
            val isHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(highlighted)
            if (highlightedDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (isHighlighted) 4352L else 2176L)
            }
            // safeUnbox treats a null highlighted as false. Highlighted cards get 0 spacing and 0
            // margin; all others get spacing 10 and a 12 dp margin.
            spacing = if (isHighlighted) 0.0F else 10.0F
            horizontalMargin = if (isHighlighted) 0.0F else 12.0F
        } else {
            // These zeros are never applied, because the card update below tests the same 0x41
            // mask that skipped this branch.
            horizontalMargin = 0.0F
            spacing = 0.0F
        }
        val visibleDirty = dirtyFlags and 0x42L
        if (visibleDirty != 0L) {
            val isVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible)
            if (visibleDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (isVisible) 1024L else 512L)
            }
            // Example: visible true gives 120 + 22 + 20 = 162 dp, while false or null gives 358 +
            // 22 + 20 = 400 dp.
            pagerHeight = (if (isVisible) 120.0F else 358.0F) + 22.0F + 20.0F
        }
        val titleDirty = dirtyFlags and 0x44L
        val headerDirty = dirtyFlags and 0x48L
        val footerTextDirty = dirtyFlags and 0x50L
        val footerDescriptionDirty = dirtyFlags and 0x60L
        if ((0x41L and dirtyFlags) != 0L) {
            card.setHorizontalMarginDp(horizontalMargin)
            LayoutBindingAdapter.setSpacing(card, spacing)
        }
        if (footerTextDirty != 0L) {
            card.setCardFooterButtonText(footerButtonText)
        }
        if (footerDescriptionDirty != 0L) {
            card.setCardFooterButtonContentDescription(null)
        }
        if (headerDirty != 0L) {
            card.setCardHeaderDescription(headerDescription)
        }
        if (titleDirty != 0L) {
            card.setCardHeaderTitle(null)
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            val pager = this.pager
            // Assigning layoutParams back, rather than only changing height, makes the pager lay
            // itself out again at the new size.
            val layoutParams = pager.layoutParams as ViewGroup.LayoutParams
            val context = pager.context
            layoutParams.height = pagerHeight.dpToPx(context).toInt()
            pager.layoutParams = layoutParams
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
     * This replaces any pending bits with 0x40 instead of ORing it in. Because 0x40 is in every
     * mask, no view is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setFooterButtonText(footerButtonText: String?) {
        this.footerButtonText = footerButtonText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setHighlighted(highlighted: Boolean?) {
        this.highlighted = highlighted
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    /**
     * Unlike the other setters, this one sends no property-change notification before it rebinds.
     */
    override fun setHeaderDescription(headerDescription: String?) {
        this.headerDescription = headerDescription
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        requestRebind()
    }

    override fun updatePages() {
        // This always sets visible to false, so the next pass sizes the pager to 400 dp whatever
        // its earlier value.
        visible = false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }
}
