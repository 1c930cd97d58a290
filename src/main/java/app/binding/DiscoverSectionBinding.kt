/*
 * Fills a card from the item held by its parent binding class. invalidateAll() sets bit 0x2 and
 * requests a rebind, and executeBindings() snapshots and clears the flags under the lock. On 0x1
 * or 0x2 it sets the card's title and description, and it either shows and loads the small image
 * or hides and clears it. Only 0x2 also clears the card background, and hasPendingBindings()
 * reports any set bit.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import app.adapters.ScreenContentUtils
import com.galmevex.views.PHECard

class DiscoverSectionBinding(
    root: View,
    layout: LinearLayout,
    card: PHECard,
    component: Any?
) : DiscoverSectionItemBinding(root, layout, card, component) {
    /**
     * Exposed as a Java field; in this class only invalidateAll() and executeBindings() write it,
     * always under the lock.
     */
    @JvmField var dirtyFlags: Long = 0L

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
        var imageUrl: String? = null
        var description: String? = null
        var title: String? = null

        if (0L != dirtyFlags and 0x3L) {
            // A null item leaves all three values null, so the title and description receive null
            // and the small image is hidden.
            if (item != null) {
                title = item.title
                imageUrl = item.imageUrl
                description = item.description
            }
        }
        if (0L != dirtyFlags and 0x3L) {
            ScreenContentUtils.setTitle(card, title)
            ScreenContentUtils.setDescription(card, description)
            // A null URL hides the small image and clears its picture. Only a
            // present URL shows it and starts a load.
            if (imageUrl != null) {
                // pheCardImageSmall must be non-null on both branches, since each !! throws
                // otherwise.
                card.pheCardImageSmall!!.visibility = View.VISIBLE
                val pheCardImageSmall = card.pheCardImageSmall!!
                val imageLoader = coil.Coil.imageLoader(pheCardImageSmall.context)
                val request = coil.request.ImageRequest.Builder(pheCardImageSmall.context)
                request.data(imageUrl)
                request.target(pheCardImageSmall)
                imageLoader.enqueue(request.build())
            } else {
                card.pheCardImageSmall!!.visibility = View.GONE
                card.pheCardImageSmall!!.setImageDrawable(null)
            }
        }
        // The card background is cleared only on the pass after invalidateAll().
        if (0L != dirtyFlags and 0x2L) {
            card.clearBackground()
        }
    }

    companion object {
        /**
         * Maps one view id to the index 2.
         */
        @JvmField val viewIds = SparseIntArray().apply {
            put(2131362151, 2)
        }
    }
}
