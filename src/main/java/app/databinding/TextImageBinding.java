/*
 * Binds three text views and a ShapeableImageView. One locked step reads and clears the dirty bits
 * and derives each view's mask from them. Each view has a low bit (0x01 second text, 0x02 first
 * text, 0x04 image, 0x08 third text), combined with the shared 0x10. invalidateAll() stores 16, so
 * the next flush writes all four views. The image block sets the visibility and then loads the
 * image.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import images.ImageBindingAdapters;
import app.util.AndroidUtils;

public final class TextImageBinding extends BaseTextImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.pair_icon, 5);
    }

    public TextImageBinding(Object bindingComponent, View view, TextView textView, TextView textView2, ShapeableImageView shapeableImageView, TextView textView3) {
        super(bindingComponent, view, textView, textView2, shapeableImageView, textView3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean imageVisible;
        long secondTextFlags;
        long firstTextFlags;
        long imageFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            // The masks are taken while still holding the lock, from the same snapshot that was
            // just cleared.
            secondTextFlags = 0x11L & dirtyFlags;
            firstTextFlags = 0x12L & dirtyFlags;
            imageFlags = 0x14L & dirtyFlags;
            // imageVisible equals imageFlags != 0, so whenever the image block below runs, it
            // passes true. For example, with invalidateAll()'s 16, 0x14 & 16 = 16 makes the image
            // visible.
            imageVisible = imageFlags != 0L;
        }
        long thirdTextFlags = dirtyFlags & 0x18L;
        if (firstTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, null);
        }
        if (secondTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, null);
        }
        if (imageFlags != 0L) {
            AndroidUtils.setViewVisibleFlag(this.imageView, imageVisible);
            // The visibility is set before the image load, inside the same mask test.
            ImageBindingAdapters.loadImage(this.imageView, null);
        }
        if (thirdTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, null);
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
            // 16 is 0x10, shared by all four masks, so every view is written on the next pass.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
