/*
 * Shows one drink on a card. setDrink() stores the drink, sets bit 0x1, notifies property 39 and
 * requests a rebind, while invalidateAll() sets 0x2. executeBindings() copies and clears the flags
 * under the lock. On either bit it writes the drink's text as the card description, a removal
 * label on the card button and the icon. Only 0x2 clears the card background.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import app.adapters.ScreenContentUtils
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.views.PHECard

class DrinkItemBinding2(
    view: View,
    layout: LinearLayout,
    card: PHECard,
    tag: Any?
    ): DrinkCardBinding(view, layout, card, tag) {
    @JvmField var dirtyFlags: Long = 0L

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val drink = this.drink

        var name: String? = null
        var contentDescription: String? = null
        var icon: Drawable? = null
        // l keeps both content bits, so a new drink and a full pass go through the same path.
        val l = dirtyFlags and 0x3L
        if (l != 0L) {
            icon = drink?.icon
            name = drink?.toString()
            // For a drink whose toString() is "Water", the button reads "Remove drink Water". A
            // null drink leaves both texts null.
            contentDescription = name?.let { "Remove drink $it" }
        }
        if (l != 0L) {
            card.pheCardButton!!.contentDescription = contentDescription
            ScreenContentUtils.setDescription(card, name)
            // A null icon leaves whatever image the card already shows.
            if (icon != null) card.setImageNarrow(icon)
        }
        // The background is cleared only on the pass after invalidateAll(), not for each drink.
        if ((dirtyFlags and 0x2L) != 0L) {
            card.clearBackground()
        }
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

    override fun setDrink(drink: Drink?) {
        this.drink = drink
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    companion object {
        /**
         * Maps one view id to the index 2.
         */
        @JvmField val viewIds = SparseIntArray().apply {
            put(2131362234, 2)
        }
    }
}
