package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import app.image.ImageBindings;
import app.util.AndroidUtils;

/**
 * J sets bit 2, and mask 3 covers it together with bit 1. Every such pass clears both texts, hides
 * icon, accent and badge, and loads a null image.
 */
public final class CardItemWithBadgeBinding extends CardItemBinding {
    public final ImageView badgeImageView;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131361966, 6);
    }

    public CardItemWithBadgeBinding(View view) {
        Object[] views = d0.g_2.L(view, 7, null, sViewsWithIds);
        // Slot 6 comes from sViewsWithIds and is held only in this local. No field keeps it.
        ConstraintLayout layout = (ConstraintLayout) views[6];
        super(null, view, (TextView) views[5], (FrameLayout) views[0], (ImageView) views[1], (View) views[2], (HeadingTextView) views[4]);
        this.titleTextView.setTag(null);
        this.view.setTag(null);
        this.iconView.setTag(null);
        this.accentView.setTag(null);
        this.headingTextView.setTag(null);
        ImageView imageView = (ImageView) views[3];
        this.badgeImageView = imageView;
        imageView.setTag(null);
        R(view);
        J();
    }

    @Override
    public final void D() {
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
        if ((flags & 3) != 0) {
            l3.b_2.A(this.titleTextView, null);
            AndroidUtils.setViewVisibleFlag(this.iconView, false);
            // The icon is hidden before loadImage runs with null.
            ImageBindings.loadImage(this.iconView, null);
            AndroidUtils.setViewVisibleFlag(this.accentView, false);
            l3.b_2.A(this.headingTextView, null);
            AndroidUtils.setViewVisibleFlag(this.badgeImageView, false);
            // The transition name is cleared only when d0.g_2.m is at least 21.
            if (d0.g_2.m >= 21) {
                this.iconView.setTransitionName(null);
            }
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void J() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
