/*
 * Binds one discover carousel page. Assigning item sets bit 0x1 and invalidateAll() sets 0x2, each
 * followed by a rebind request, and executeBindings() snapshots and clears the bits under the
 * lock. On either bit it writes the button's label and style and the title text, and it starts a
 * Coil image load into imageView. Only the 0x2 pass adds a line-fitting layout listener and a 1.3
 * text-scale cap to the title. The views arrive through the constructor, and inflate() creates the
 * binding from the carousel layout.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityUtils
import app.adapters.ScreenContentUtils
import app.adapters.TextBindingAdapter
import app.ui.layout.LineFitLayoutListener
import coil.Coil
import coil.request.ImageRequest
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted
import com.galmevex.views.PHEButton
import androidx.databinding.ViewDataBinding

class DiscoverItemBinding(
    component: Any?,
    view: View?,
    val button: PHEButton,
    val container: ConstraintLayout,
    val titleText: TextView,
    val imageView: ImageView
    ) : ViewDataBinding(component, view, 0) {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Zero until invalidateAll() sets 0x2 or assigning item sets 0x1. hasPendingBindings() reports pending work while any bit is set.
     */
    private var dirtyFlags: Long = 0L
    /**
     * Each assignment, null included, sets 0x1 and requests a rebind.
     */
    var item: DiscoverSectionItemConverted? = null
        set(value) {
            field = value
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            requestRebind()
        }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, index: Int): Boolean = false


    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = this.item

        var description: String? = null
        var url: String? = null
        var buttonLabel: String? = null
        var buttonStyle: String? = null

        if (0L != dirtyFlags and 0x3L) {
            // A null item leaves all four values null: the label, style and title receive null,
            // and the image request is still made, with null data.
            if (item != null) {
                url = item.imageUrl
                buttonLabel = item.buttonLabel
                buttonStyle = item.buttonStyle
                description = item.description
            }
        }

        if (0L != dirtyFlags and 0x3L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonLabel)
            ScreenContentUtils.setButtonStyle(this.button, buttonStyle)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description)
            // A fresh request is built on every content pass. It targets imageView, shows the
            // placeholder drawable while loading and allows hardware bitmaps only when the view is
            // hardware-accelerated.
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(url)
            request.target(imageView)
            request.placeholder(com.galmevex.quasalia.R.drawable.bh_image_placeholder)
            request.allowHardware(imageView.isHardwareAccelerated)
            imageLoader.enqueue(request.build())
        }

        // The layout listener and the 1.3 font cap are added only on the pass after invalidateAll(), not on
        // item changes.
        if (0L != dirtyFlags and 0x2L) {
            titleText.addOnLayoutChangeListener(LineFitLayoutListener(titleText))
            AccessibilityUtils.setTextScale(this.titleText, 1.3)
        }
    }

    /**
     * inflate() creates the binding from the carousel layout through DataBindingUtil;
     * attachToParent decides whether the root is added to parent.
     */
    companion object {
        const val NONE = 0

        /** A carousel page of the discover sections, on item_discover_carousel. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): DiscoverItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, com.galmevex.quasalia.R.layout.item_discover_carousel, parent, attachToParent)
    }

}
