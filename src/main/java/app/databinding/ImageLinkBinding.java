package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d0.g_2;
import images.ImageBindingAdapters;

/**
 * Binds imageUrl into one ImageView. J() sets bit 0x2, the full-rebind bit. Mask 0x3 also covers
 * bit 0x1, but no setter here sets it.
 */
public final class ImageLinkBinding extends g_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final ImageView imageView;
    public long dirtyFlags;
    public String imageUrl;

    public ImageLinkBinding(View bindingComponent) {
        super(0, bindingComponent, null);

        Object[] bindings = g_2.L(bindingComponent, 2, null, null);

        dirtyFlags = -1L;

        imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        R(bindingComponent);

        J();
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Assigning imageUrl directly marks nothing dirty. The value reaches the view only on a
        // pass where bit 0x2 is set.
        String imageUrl = this.imageUrl;

        if ((dirtyFlags & 0x3L) != 0L) {
            ImageBindingAdapters.loadImage(this.imageView, imageUrl);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final boolean M(int fieldId, int localIndex, Object value) {
        return false;
    }

}
