/*
 * Binds a card item with an extra badge image, mapping seven views from the root, one of them
 * found by view id through sViewsWithIds rather than by tag. The constructor clears the tags of
 * the bound views and calls invalidateAll, which sets bit 2. executeBindings then clears the title
 * and heading, passes false to the visibility helper for the icon, accent and badge, loads a null
 * image into the icon, and clears the icon's transition name on SDK 21 and later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import images.ImageBindingAdapters;
import app.util.AndroidUtils;

public final class CardItemWithBadgeBinding extends CardItemBinding {
    public final ImageView badgeImageView;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    static {
        // Puts the view with this id at slot 6 of the mapped array, the slot the constructor reads
        // as a ConstraintLayout.
        sViewsWithIds.put(2131361966, 6);
    }

    public CardItemWithBadgeBinding(View view) {
        // Seven slots: 0 root frame, 1 icon, 2 accent, 3 badge, 4 heading, 5 title, 6 the
        // id-mapped layout.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private CardItemWithBadgeBinding(View view, Object[] views) {
        super(null, view, (TextView) views[5], (FrameLayout) views[0], (ImageView) views[1], (View) views[2], (HeadingTextView) views[4]);
        ConstraintLayout layout = (ConstraintLayout) views[6];
        this.titleTextView.setTag(null);
        this.view.setTag(null);
        this.iconView.setTag(null);
        this.accentView.setTag(null);
        this.headingTextView.setTag(null);
        ImageView imageView = (ImageView) views[3];
        this.badgeImageView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            if ((flags & 3) != 0) {
                flags |= 4;
            }
            if ((3 & flags) != 0) {
                flags |= 16;
            }
        }
        // Mask 3 covers bits 1 and 2, so the bit 2 set by the constructor makes this block run on
        // the first pass after creation.
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, null);
            AndroidUtils.setViewVisibleFlag(this.iconView, false);
            ImageBindingAdapters.loadImage(this.iconView, null);
            AndroidUtils.setViewVisibleFlag(this.accentView, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTextView, null);
            AndroidUtils.setViewVisibleFlag(this.badgeImageView, false);
            // The transition name is cleared only when androidx.databinding.ViewDataBinding.getBuildSdkInt() is at least 21.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setTransitionName(null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
