/*
 * Binds a text string and an enabled flag onto one TextView whose links respond to taps.
 * setEnabled stores the flag, sets bit 0x1 under the lock and requests a rebind. executeBindings
 * copies and clears the bits, applies bottom padding when 0x1 or 0x4 is set, and sets the text and
 * LinkMovementMethod when 0x2 or 0x4 is set. Assigning bindingText directly marks no bit, so new
 * text appears only after a pass that carries 0x2 or 0x4, such as one from invalidateAll.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.util.setBottomPaddingDp

class LinkTextBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : androidx.databinding.ViewDataBinding(null, view, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false


    var bindingText: String? = null
    var bindingEnabled: Boolean = false
    /**
     * init calls invalidateAll(), which replaces this with 4 before any pass runs.
     */
    var dirtyFlags: Long = -1L
    /**
     * The one-entry array from mapBindings holds the text view at slot 0.
     */
    val textView: TextView = bindings[0] as TextView

    companion object {
        const val NO_FLAG: Int = 0
    }

    /**
     * Maps a single view under the root before the primary constructor and init run.
     */
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null))

    init {
        textView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copy and clear happen in one locked step so a concurrent setEnabled keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val bindingEnabled = bindingEnabled
        val bindingText = bindingText
        val paddingDirty = dirtyFlags and 5L
        val bottomPadding: Float
        if (paddingDirty != 0L) {
            if (paddingDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (bindingEnabled) 16L else 8L)
            }
            // Enabled gives 36 dp of bottom padding and disabled gives 3 dp. A full invalidation
            // with the default false applies 3 dp.
            bottomPadding = if (bindingEnabled) 36.0F else 3.0F
        } else {
            bottomPadding = 0.0F
        }
        val textDirty = 6L and dirtyFlags
        if ((dirtyFlags and 5L) != 0L) {
            this.textView.setBottomPaddingDp(bottomPadding)
        }
        if (textDirty != 0L) {
            val textView = this.textView
            TextViewBindingAdapter.setText(textView, bindingText)
            // LinkMovementMethod lets links inside the text receive taps. It is reapplied every
            // time the text is set.
            textView.setMovementMethod(LinkMovementMethod.getInstance())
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
     * Assigns 0x4, which both masks (0x5 and 0x6) contain, so padding and text are applied
     * together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setEnabled(enabled: Boolean) {
        this.bindingEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }
}
