/*
 * Shows a version label in a single TextView, formatted with a trailing ".0". Of the other two
 * variants, one only clears its flags and one clears the text and makes its links tappable.
 * Setting version marks bit 1 and requests a rebind, while invalidateAll seeds one bit chosen per
 * variant. executeBindings copies and clears mDirtyFlags under a lock, then runs the variant's
 * routine. Only variant 2 reads version, and it is the only variant the root-only constructor
 * creates.
 */
package app.binding

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

// One class serves three layouts; variant selects the bindings for each
class VersionBinding(component: Any?, root: View, @JvmField val mboundView0: TextView, val variant: Int) : ViewDataBinding(component, root, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    @JvmField var mDirtyFlags = 0L

    /** The app version shown; setting it marks bit 1, which the variant-2 pass reads. */
    var version: String? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            requestRebind()
        }

    /**
     * Fixes variant at 2, so invalidateAll seeds bit 2 and the first pass formats the label even
     * before version is set.
     */
    private constructor(root: View, bindings: Array<Any?>) : this(null, root, bindings[0] as TextView, 2) {
        mDirtyFlags = -1L
        this.mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    constructor(root: View) : this(root, mapBindings(null, root, 1, null, null))

    override fun executeBindings() {
        when (variant) {
            0 -> executePlainBindings()
            1 -> executeLinkBindings()
            else -> {
                val dirtyFlags: Long
                var stringBuilder2: String? = null
                val stringBuilder: String?
                synchronized(this) {
                    dirtyFlags = this.mDirtyFlags
                    this.mDirtyFlags = 0L
                }
                // Mask 3 takes bit 1 from the setter or bit 2 from invalidateAll. With version
                // "4.2", the text becomes "Version 4.2.0" and the spoken description "Version
                // 4.2point0"; an unset version gives "Version null.0".
                val versionValueFinal = dirtyFlags.and(3L)
                if (versionValueFinal != 0L) {
                    val newVersion = "Version " + version
                    val point = newVersion + "point"
                    val stringBuilder3 = newVersion + "."
                    stringBuilder2 = point + "0"
                    stringBuilder = stringBuilder3 + "0"
                } else {
                    stringBuilder = null
                }
                if (versionValueFinal != 0L) {
                    // The spoken description is applied only at build SDK level 4 or higher, while
                    // the visible text is set regardless.
                    if (getBuildSdkInt() >= 4) {
                        this.mboundView0.setContentDescription(stringBuilder2)
                    }
                    TextViewBindingAdapter.setText(this.mboundView0, stringBuilder)
                }
            }
        }
    }

    /**
     * Nothing is bound for variant 0; clearing the bits is what lets hasPendingBindings return
     * false afterward.
     */
    private fun executePlainBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L
        }
    }

    private fun executeLinkBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Mask 6 matches the variant-1 start value 4 but not the setter's bit 1, so setting
        // version leaves this variant's text unchanged. LinkMovementMethod lets links inside the
        // text respond to taps.
        if (dirtyFlags.and(6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, null)
            this.mboundView0.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Each start bit fits its routine: variant 0 ignores its bits, 4 matches mask 6 and 2 matches
     * mask 3.
     */
    override fun invalidateAll() {
        when (variant) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = 1L
                }
                this.requestRebind()
            }
            1 -> {
                synchronized(this) {
                    this.mDirtyFlags = 4L
                }
                this.requestRebind()
            }
            else -> {
                synchronized(this) {
                    this.mDirtyFlags = 2L
                }
                this.requestRebind()
            }
        }
    }

    /**
     * Nothing is observed, so every field change is reported as not affecting the binding.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return false
            }
            else -> {
                return false
            }
        }
    }
}
