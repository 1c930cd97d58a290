/*
 * Shows one Drink in a card, with its icon as a narrow image and its toString text as the
 * description. The constructor maps the root and card from the view's tags, clears those tags,
 * registers itself on the root and starts a full rebind. executeBindings then splits the bits it
 * took into two groups: the drink data is written on bit 0x1 or 0x2, and the background is cleared
 * only on 0x2, the bit invalidateAll stores.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.views.PHECard;

import app.adapters.ScreenContentUtils;

public final class DrinkItemBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int layoutIndex;
    public final PHECard card;
    public long dirtyFlags;
    public Drink drink;

    static {
        layoutIndex = 0;
    }

    public DrinkItemBinding(final View view) {
        super(null, view, 0);
        // Two tagged slots, index 0 the root LinearLayout and index 1 the card; no id map is
        // passed because neither view is found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, null);
        final PHECard card = (PHECard) bindings[1];
        this.card = card;
        // The -1 is replaced by the 0x2 that invalidateAll stores at the end of this constructor.
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Drink drink = this.drink;
        final boolean b = (dirtyFlags & 0x3L) != 0x0L;
        Drawable icon = null;
        String string = null;
        if (b && drink != null) {
            icon = drink.getIcon();
            // The card description is whatever the Drink's toString returns.
            string = drink.toString();
        }
        if (b) {
            ScreenContentUtils.setDescription(this.card, string);
            this.card.setImageNarrow(icon);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.card.clearBackground();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
