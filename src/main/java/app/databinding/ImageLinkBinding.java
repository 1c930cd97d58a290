package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import images.ImageBindingAdapters;

/**
 * Binds imageUrl into one ImageView. invalidateAll() sets bit 0x2, the full-rebind bit. Mask 0x3 also covers
 * bit 0x1, but no setter here sets it.
 */
public final class ImageLinkBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final ImageView imageView;
    public long dirtyFlags;
    public String imageUrl;

    public ImageLinkBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 2, null, null);

        dirtyFlags = -1L;

        imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);

        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        setRootTag(bindingComponent);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

}
