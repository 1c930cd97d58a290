/*
 * Binds a card that holds a RecyclerView. The card gets its margin and content padding, and the
 * list gets its start padding, all in one step when bit 0x10 or 0x80 is set. Footer and header
 * properties follow, each gated by its own bit combined with 0x80. invalidateAll() sets 0x80, so
 * one flush writes every property. The dirty long is read and cleared under the object lock, and
 * hasPendingBindings() reports whether any bit remains.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import app.util.AndroidUtils;
import androidx.databinding.ViewDataBinding;

public final class CardListBinding extends BaseCardListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only two layout ids are listed, in slots 2 and 3.
        sViewsWithIds.put(R.id.heading_layout, 2);
        sViewsWithIds.put(R.id.card_icon, 3);
    }

    public CardListBinding(Object bindingComponent, View view, BHCardView bHCardView, RecyclerView recyclerView) {
        super(bindingComponent, view, bHCardView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Both the read and the reset of the dirty bits happen under the lock, so a concurrent
        // invalidate is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float margin;
        float padding;
        float listPadding;
        // Bit 0x10 or 0x80 triggers the spacing step. invalidateAll() sets 0x80, so the first flush computes
        // it.
        long layoutFlags = dirtyFlags & 0x90L;
        if (layoutFlags != 0L) {
            // Card spacing drops to zero and the list start padding grows when the flag is set.
            boolean flag = ViewDataBinding.safeUnbox((Boolean) null);
            // 10752 is 0x2A00 and 5376 is 0x1500. Every mask tested later is below 0x100, so these
            // bits never select a write.
            dirtyFlags |= flag ? 10752L : 5376L;
            // safeUnbox of the null Boolean gives false, so the list start padding is 15, the card
            // margin 12 and the content padding 10.
            listPadding = flag ? 26.0f : 15.0f;
            margin = flag ? 0.0f : 12.0f;
            padding = flag ? 0.0f : 10.0f;
        } else {
            margin = 0.0f;
            padding = 0.0f;
            listPadding = 0.0f;
        }
        long footerDescriptionFlags = 0xa0L & dirtyFlags;
        long titleFlags = 0xc0L & dirtyFlags;
        if ((0x90L & dirtyFlags) != 0L) {
            AndroidUtils.setHorizontalMarginDp(this.card, margin);
            androidx.databinding.adapters.CardViewBindingAdapter.setContentPadding(this.card, (int) padding);
            // The list padding is written in the same block as the card spacing, so the two change
            // together whenever 0x10 or 0x80 is dirty.
            AndroidUtils.setStartPaddingDp(this.list, listPadding);
        }
        if (footerDescriptionFlags != 0L) {
            this.card.setCardFooterButtonContentDescription(null);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.card.setCardFooterButtonText(null);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.card.setCardHeaderDescription(null);
        }
        if (titleFlags != 0L) {
            this.card.setCardHeaderTitle(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the bit present in every mask of executeBindings().
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
