/*
 * Binds one of three item-card layouts through a single ViewDataBinding, with variant choosing the
 * path taken by executeBindings, hasPendingBindings and invalidateAll. Variants 0 and 1 come from
 * the mapBindings constructor and run identical passes: these clear the title, subtitle, image and
 * card description and set the visibility of the title, icon, chevron and divider. Variant 2 comes
 * from the eight-argument constructor and runs the heading-card pass. Every pass copies and zeroes
 * dirtyFlags under the object lock, then touches only the views whose masks intersect the copy. A
 * full invalidation sets 0x40 for variants 0 and 1 and 0x100 for variant 2.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.galmevex.betterhealth.widgets.text.BHEllipsizeTextView
import androidx.databinding.adapters.TextViewBindingAdapter
import images.ImageBindingAdapters
import app.util.setViewVisibleFlag

// One binding class for three item layouts; [variant] selects which layout is bound.
class ItemCardBinding : androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * 0 and 1 select the mapped layouts and 2 the heading layout. Any other value stored by the
     * five-view constructor falls into the variant-2 else branches.
     */
    var variant: Int
    /**
     * Pending-change bits shared by all variants. Every access in this class happens inside
     * synchronized(this).
     */
    var dirtyFlags: Long = 0L
    /**
     * card and chevron are assigned only by the mapped constructor and the heading constructor.
     * After the five-view constructor alone, reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: MaterialCardView
    lateinit var chevron: ImageView
    val titleText: TextView
    val divider: View
    val iconImage: ImageView
    val subtitleText: TextView

    /**
     * Stores the views and variant exactly as given. It clears no tags, sets no root tag and does
     * not invalidate; the mapped constructor adds those steps.
     */
    constructor(
        bindingComponent: Any?,
        view: View,
        titleText: TextView,
        divider: View,
        iconImage: ImageView,
        subtitleText: TextView,
        variant: Int
    ) : super(bindingComponent, view, 0) {
        this.variant = variant
        this.titleText = titleText
        this.divider = divider
        this.iconImage = iconImage
        this.subtitleText = subtitleText
    }

    // Any variant other than 1 is bound as variant 0.
    constructor(view: View, variant: Int) : this(view, if (variant == 1) 1 else 0, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null))

    /**
     * Takes the six views from the mapBindings array by slot: 0 card, 1 icon, 2 divider, 3
     * chevron, 4 title, 5 subtitle.
     */
    private constructor(view: View, variant: Int, bindings: Array<Any?>) : this(
        null,
        view,
        bindings[4] as TextView,
        bindings[2] as View,
        bindings[1] as ImageView,
        bindings[5] as TextView,
        variant
    ) {
        // invalidateAll() below overwrites this with 64 for variants 0 and 1, so the first pass sees only the
        // 0x40 bit.
        dirtyFlags = -1L
        titleText.setTag(null)
        card = bindings[0] as MaterialCardView
        card.setTag(null)
        chevron = bindings[3] as ImageView
        chevron.setTag(null)
        divider.setTag(null)
        iconImage.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        // invalidateAll runs last, after card and chevron are assigned, so the pass it requests
        // starts from the full-invalidation bit with every view in place.
        invalidateAll()
    }

    /**
     * Heading-layout constructor. It fixes variant at 2 and stores the heading view in divider and
     * the ellipsizing text in subtitleText; executeBindings casts them back for this variant.
     */
    constructor(
        bindingComponent: Any?,
        view: View,
        titleText: TextView,
        subtitleText: BHEllipsizeTextView,
        card: MaterialCardView,
        iconImage: ImageView,
        chevron: ImageView,
        divider: HeadingTextView
    ) : super(bindingComponent, view, 0) {
        variant = 2
        this.titleText = titleText
        this.subtitleText = subtitleText
        this.card = card
        this.iconImage = iconImage
        this.chevron = chevron
        this.divider = divider
    }

    /**
     * Variant-0 pass. Every nullable input is the literal null, which safeUnbox makes false, so a
     * full pass (0x40) gives fixed results: the title is shown, the icon is shown, and the chevron
     * and divider are hidden.
     */
    private fun executePrimaryBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val availabilityDirty = dirtyFlags and 0x51L
        val isAvailable: Boolean
        if (availabilityDirty != 0L) {
            // safeUnbox turns the null into false, so the branch below adds 0x80 and never 0x100
            // in this pass.
            isAvailable = androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
            if (availabilityDirty != 0L) {
                if (isAvailable) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        } else {
            isAvailable = false
        }
        val titleDirty = 0x42L and dirtyFlags
        // showTitle is true whenever the title block runs, because both test the same 0x42 mask.
        val showTitle = titleDirty != 0L
        val imageDirty = dirtyFlags and 0x44L
        val cardDirty = dirtyFlags and 0x48L
        val iconDirty = dirtyFlags and 0x50L
        var contentHidden: Boolean
        val showIcon: Boolean
        if (iconDirty != 0L) {
            contentHidden = !androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
            showIcon = contentHidden
        } else {
            showIcon = false
            contentHidden = false
        }
        val subtitleDirty = dirtyFlags and 0x60L
        // 0x100 is present only when the availability branch above took its true side; it then
        // recomputes contentHidden.
        if ((0x100L and dirtyFlags) != 0L) {
            contentHidden = !androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
        }
        val chevronDirty = dirtyFlags and 0x51L
        val showChevron: Boolean
        if (chevronDirty != 0L) {
            // The chevron shows only when the item is available and its content is hidden. With
            // isAvailable false from the null above, the chevron stays hidden.
            showChevron = if (!isAvailable) false else contentHidden
        } else {
            showChevron = false
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(titleText, null)
            titleText.setViewVisibleFlag(showTitle)
        }
        if (cardDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            card.setContentDescription(null)
        }
        if (chevronDirty != 0L) {
            chevron.setViewVisibleFlag(showChevron)
            // The divider has no value of its own and always takes the chevron's visibility.
            divider.setViewVisibleFlag(showChevron)
        }
        if (imageDirty != 0L) {
            // On every image pass, loadImage receives null for the icon.
            ImageBindingAdapters.loadImage(iconImage, null)
        }
        if (iconDirty != 0L) {
            iconImage.setViewVisibleFlag(showIcon)
        }
        if (subtitleDirty != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(null)
            }
            TextViewBindingAdapter.setText(subtitleText, null)
        }
    }

    /**
     * Variant-1 pass. Its steps and results match executePrimaryBindings line for line, so keeping
     * the two variants alike means making each change in both methods.
     */
    private fun executeSecondaryBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val availabilityDirty = dirtyFlags and 0x51L
        val isAvailable: Boolean
        if (availabilityDirty != 0L) {
            isAvailable = androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
            if (availabilityDirty != 0L) {
                if (isAvailable) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        } else {
            isAvailable = false
        }
        val titleDirty = 0x42L and dirtyFlags
        val showTitle = titleDirty != 0L
        val imageDirty = dirtyFlags and 0x44L
        val cardDirty = dirtyFlags and 0x48L
        val iconDirty = dirtyFlags and 0x50L
        var contentHidden: Boolean
        val showIcon: Boolean
        if (iconDirty != 0L) {
            contentHidden = !androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
            showIcon = contentHidden
        } else {
            showIcon = false
            contentHidden = false
        }
        val subtitleDirty = dirtyFlags and 0x60L
        if ((0x100L and dirtyFlags) != 0L) {
            contentHidden = !androidx.databinding.ViewDataBinding.safeUnbox(null as Boolean?)
        }
        val chevronDirty = dirtyFlags and 0x51L
        val showChevron: Boolean
        if (chevronDirty != 0L) {
            showChevron = if (!isAvailable) false else contentHidden
        } else {
            showChevron = false
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(titleText, null)
            titleText.setViewVisibleFlag(showTitle)
        }
        if (cardDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            card.setContentDescription(null)
        }
        if (chevronDirty != 0L) {
            chevron.setViewVisibleFlag(showChevron)
            divider.setViewVisibleFlag(showChevron)
        }
        if (imageDirty != 0L) {
            ImageBindingAdapters.loadImage(iconImage, null)
        }
        if (iconDirty != 0L) {
            iconImage.setViewVisibleFlag(showIcon)
        }
        if (subtitleDirty != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(null)
            }
            TextViewBindingAdapter.setText(subtitleText, null)
        }
    }

    /**
     * Both pending checks read the same shared dirtyFlags and differ only in which variant calls
     * them.
     */
    private fun hasPrimaryPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    private fun hasSecondaryPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with 0x40, a bit contained in every variant-0 and variant-1 mask.
     */
    private fun invalidatePrimary() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    private fun invalidateSecondary() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Dispatches on variant. Variants 0 and 1 use masks keyed to 0x40; any other value uses the
     * heading masks keyed to 0x100.
     */
    override fun executeBindings() {
        when (variant) {
            0 -> executePrimaryBindings()
            1 -> executeSecondaryBindings()
            else -> {
                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags
                    this.dirtyFlags = 0L
                }
                // Every variant-2 mask except the footer's includes 0x100, the value J sets for
                // this variant, so a full invalidation rebinds all of the other views.
                val subtitleDirty = 0x101L and dirtyFlags
                val footerDirty = 0x2L and dirtyFlags
                val cardDirty = 0x108L and dirtyFlags
                val headingDirty = dirtyFlags and 0x180L
                if ((0x120L and dirtyFlags) != 0L) {
                    TextViewBindingAdapter.setText(titleText, null)
                }
                if (subtitleDirty != 0L) {
                    if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                        (subtitleText as BHEllipsizeTextView).setContentDescription(null)
                    }
                    // This cast holds for a binding built by the eight-argument constructor. A
                    // variant-2 binding whose subtitleText is a plain TextView would throw
                    // ClassCastException here.
                    val subtitleText = this.subtitleText as BHEllipsizeTextView
                    subtitleText.setText(null)
                }
                if (cardDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    card.setContentDescription(null)
                }
                if (footerDirty != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                    throw NullPointerException()
                }
                if (headingDirty != 0L) {
                    // For this variant, divider holds the heading view, which is why it is cast
                    // before the text is set.
                    TextViewBindingAdapter.setText(divider as HeadingTextView, null)
                }
            }
        }
    }

    /**
     * All three branches report true for any nonzero bit in the same field.
     */
    override fun hasPendingBindings(): Boolean {
        when (variant) {
            0 -> return hasPrimaryPendingBindings()
            1 -> return hasSecondaryPendingBindings()
            else -> {
                val pending: Boolean
                synchronized(this) {
                    pending = dirtyFlags != 0L
                }
                return pending
            }
        }
    }

    /**
     * Variant 2 stores 0x100 instead of 0x40 because its masks are built around that bit.
     */
    override fun invalidateAll() {
        when (variant) {
            0 -> invalidatePrimary()
            1 -> invalidateSecondary()
            else -> {
                synchronized(this) {
                    dirtyFlags = 256L
                }
                requestRebind()
            }
        }
    }

    /**
     * No variant registers observable fields, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (variant) {
            0 -> false
            1 -> false
            else -> false
        }
    }
}
