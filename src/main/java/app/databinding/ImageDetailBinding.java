/*
 * Binds a label, an image loaded from a URL and a value onto the views held by
 * LabeledImageBinding. Each setter stores its field, ORs in one dirty bit (label 1, image 2, value
 * 4) and requests a rebind, and invalidateAll sets bit 8, which every mask in executeBindings
 * includes. The image view is hidden only when the URL is a zero-length string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import images.ImageBindingAdapters;
import app.util.AndroidUtils;

public final class ImageDetailBinding extends LabeledImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * No constructor in this class sets the flags, so they start at 0 and nothing is pending until
     * a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362126, 4);
    }

    public ImageDetailBinding(Object obj, View view, TextView textView, ShapeableImageView shapeableImageView, TextView textView2) {
        super(obj, view, textView, shapeableImageView, textView2);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        String imageUrl = this.imageUrl;
        String value = this.value;
        boolean imageVisible = false;
        // Mask 10 covers bits 2 and 8. A null URL leaves imageVisible false, the negation makes it
        // true, and the view is shown; a zero-length URL gives true, then false, and the view is
        // hidden.
        if ((flags & 10) != 0) {
            if (imageUrl != null) {
                imageVisible = imageUrl.isEmpty();
            }
            imageVisible = !imageVisible;
        }
        if ((9 & flags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, label);
        }
        if ((flags & 10) != 0) {
            AndroidUtils.setViewVisibleFlag(this.imageView, imageVisible);
            // The URL is handed to the loader even when the view has just been hidden.
            ImageBindingAdapters.loadImage(this.imageView, imageUrl);
        }
        if ((flags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
