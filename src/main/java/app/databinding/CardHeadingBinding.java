/*
 * Binds a heading card on BHCardView. Each rebind pass takes and clears the dirty bits under the
 * lock and decides from them which card properties to write. Spacing (horizontal margin and
 * content padding) is written when bit 0x04 or 0x40 is set. The footer text, footer description,
 * header description and title each have their own bit combined with 0x40. invalidateAll() sets
 * 0x40 alone, so it forces a write of every property. No field change ever requests a rebind.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import app.util.AndroidUtils;
import androidx.databinding.ViewDataBinding;

public final class CardHeadingBinding extends BaseCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.heading_layout, 1);
        sViewsWithIds.put(R.id.spinner_holder, 2);
        sViewsWithIds.put(R.id.card_icon, 3);
    }

    public CardHeadingBinding(Object bindingComponent, View view, BHCardView bHCardView) {
        super(bindingComponent, view, bHCardView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together keeps a bit set during the writes for the
        // following flush.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float margin;
        float padding;
        // Bit 0x04 or 0x40 triggers the spacing step. invalidateAll() sets 0x40, so the first flush computes
        // it.
        long layoutFlags = dirtyFlags & 0x44L;
        if (layoutFlags != 0L) {
            // Spacing drops to zero when the flag is set.
            boolean flag = ViewDataBinding.safeUnbox((Boolean) null);
            // The added bits 0x500 or 0x280 lie outside every mask tested below, so they only mark
            // the branch taken.
            dirtyFlags |= flag ? 1280L : 640L;
            // With the null Boolean unboxed to false, the values are 12 for margin and 10 for
            // padding.
            margin = flag ? 0.0f : 12.0f;
            padding = flag ? 0.0f : 10.0f;
        } else {
            margin = 0.0f;
            padding = 0.0f;
        }
        long footerDescriptionFlags = 0x50L & dirtyFlags;
        long titleFlags = 0x60L & dirtyFlags;
        if ((0x44L & dirtyFlags) != 0L) {
            AndroidUtils.setHorizontalMarginDp(this.card, margin);
            androidx.databinding.adapters.CardViewBindingAdapter.setContentPadding(this.card, (int) padding);
        }
        // Footer text is tied to bit 0x02 plus the shared 0x40.
        if ((0x42L & dirtyFlags) != 0L) {
            this.card.setCardFooterButtonText(null);
        }
        if (footerDescriptionFlags != 0L) {
            this.card.setCardFooterButtonContentDescription(null);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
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
            // 0x40 is part of every mask below, so all card properties are rewritten on the next
            // pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
