/*
 * Binds one of three card layouts, chosen by variant, to views it is handed directly, without
 * reading any data source. invalidateAll (or the constructor) sets bits in mDirtyFlags and calls
 * requestRebind. executeBindings then copies and clears those bits under a lock and routes to the
 * routine for the variant. Variant 0 hides the subtitle and marks it as a heading, variant 1
 * clears the PHECard content, and variant 2 clears both texts. No field changes are observed, so
 * within this class dirty bits come only from construction and invalidateAll.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.adapters.CardStyleUtils
import accessibility.AccessibilityUtils
import com.galmevex.betterhealth.widgets.common.HeadingTextView
import com.galmevex.views.PHECard

/**
 * The secondary constructors only ever pass 0 or 2 as variant, so variant 1, with its PHECard
 * title, is reachable only through this primary constructor.
 */
class CardBinding(component: Any?, root: View, @JvmField val titleView: View, @JvmField val subtitleView: View, var variant: Int) : ViewDataBinding(component, root, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Bit mask of pending work; each routine reads and clears it together inside
     * synchronized(this), so a bit set from another thread between the two steps is not lost.
     */
    @JvmField var mDirtyFlags = 0L

    // Layout variant 2 uses a heading view inside a LinearLayout, every other variant a plain text view
    private constructor(root: View, bindings: Array<Any?>, variant: Int) : this(
        null,
        root,
        bindings[2] as TextView,
        if (variant == 2) bindings[1] as HeadingTextView else bindings[1] as TextView,
        if (variant == 2) 2 else 0
    ) {
        // -1 marks everything pending during setup; invalidateAll at the end replaces it with the
        // variant's own start mask.
        mDirtyFlags = -1L
        if (variant == 2) {
            (this.titleView as TextView).setTag(null)
            (this.subtitleView as HeadingTextView).setTag(null)
            (bindings[0] as LinearLayout).setTag(null)
        } else {
            (this.titleView as TextView).setTag(null)
            (bindings[0] as ConstraintLayout).setTag(null)
            (this.subtitleView as TextView).setTag(null)
        }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps three binding slots from the inflated root with no extra id table; the private
     * constructor then turns any variant other than 2 into 0.
     */
    constructor(root: View, variant: Int) : this(root, mapBindings(null, root, 3, null, null), variant)

    override fun executeBindings() {
        when (this.variant) {
            0 -> updateVisibility()
            1 -> bindCardStyle()
            else -> {
                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = this.mDirtyFlags
                    mDirtyFlags = 0L
                }
                // Despite its name, this holds the dirty bits masked with 5 (bits 1 and 4), which
                // gate the subtitle; the title uses mask 6. With the start value 4 both masks
                // match, so both texts are set to null.
                val caretVisibilityFinal = dirtyFlags.and(5L)
                if (dirtyFlags.and(6L) != 0L) {
                    TextViewBindingAdapter.setText(this.titleView as TextView, null as String?)
                }
                if (caretVisibilityFinal != 0L) {
                    TextViewBindingAdapter.setText(this.subtitleView as HeadingTextView, null as String?)
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        when (this.variant) {
            0 -> {
                synchronized(this) {
                    if (this.mDirtyFlags != 0L) {
                        return true
                    }
                    return false
                }
            }
            1 -> {
                synchronized(this) {
                    if (this.mDirtyFlags != 0L) {
                        return true
                    }
                    return false
                }
            }
            else -> {
                synchronized(this) {
                    if (this.mDirtyFlags != 0L) {
                        return true
                    }
                    return false
                }
            }
        }
    }

    /**
     * Start values fit each routine's masks: 4 satisfies both variant-0 and variant-2 checks, and
     * 2 satisfies bindCardStyle's mask of 3.
     */
    override fun invalidateAll() {
        when (variant) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = 4L
                }
                this.requestRebind()
            }
            1 -> {
                synchronized(this) {
                    this.mDirtyFlags = 2L
                }
                this.requestRebind()
            }
            else -> {
                synchronized(this) {
                    this.mDirtyFlags = 4L
                }
                this.requestRebind()
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, value: Int): Boolean {
        return false
    }

    private fun bindCardStyle() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Mask 3 covers bits 1 and 2; the variant-1 start value 2 matches it, so title,
        // description, icon and action are all cleared on the PHECard.
        if ((dirtyFlags.and(3L)) != 0L) {
            CardStyleUtils.setCardTitle(this.titleView as PHECard, null)
            CardStyleUtils.setCardDescription(this.titleView as PHECard, null)
            CardStyleUtils.setCardIcon(this.titleView as PHECard, null)
            CardStyleUtils.setCardAction(this.titleView as PHECard, null)
        }
    }

    private fun updateVisibility() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val isRequiredFinal: Boolean
        var caretVisibilityFinal = 0
        // Whenever bit 1 or 4 is pending, isRequiredFinal is true, so the visibility written below
        // is 8 (View.GONE). With flags 4 from invalidateAll, the subtitle is hidden and, through
        // the bit-4 check, also marked as an accessibility heading.
        if (dirtyFlags.and(5L) != 0L) {
            isRequiredFinal = true
            dirtyFlags = dirtyFlags or 16L
        } else {
            isRequiredFinal = false
        }
        if (dirtyFlags.and(5L) != 0L) {
            dirtyFlags = dirtyFlags or (if (isRequiredFinal) 64L else 32L)
            if (isRequiredFinal) {
                caretVisibilityFinal = 8
            }
        }
        if (dirtyFlags.and(5L) != 0L) {
            (this.subtitleView as TextView).visibility = caretVisibilityFinal
        }
        if (dirtyFlags.and(4L) != 0L) {
            AccessibilityUtils.setHeading(this.subtitleView as TextView)
        }
    }
}
