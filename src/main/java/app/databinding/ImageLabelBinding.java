/*
 * Loads an image URL into an icon and writes a label into a text view, hiding the label when it is
 * empty. setImageUrl() sets bit 0x1 and invalidateAll() sets 0x4. No setter here sets label bit
 * 0x2, so the label is rewritten only on a full pass, while the icon reloads on either 0x1 or 0x4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import images.ImageBindingAdapters;

public final class ImageLabelBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final ImageView iconView;
    public final TextView labelView;
    public long dirtyFlags;
    public String imageUrl;
    public String label;

    public ImageLabelBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        // Slots come from the binding tags: 0 is the container, 1 the icon and 2 the label.
        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 3, null, null);

        dirtyFlags = -1L;

        iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);

        labelView = (TextView) bindings[2];
        this.labelView.setTag(null);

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

        String imageUrl = this.imageUrl;
        String label = this.label;

        boolean isLabelEmpty = false;
        int labelVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0L) {
            // A null label counts as not empty and keeps visibility 0 (VISIBLE); only "" hides it.
            if (label != null) {
                isLabelEmpty = label.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                // These local bits (0x10 or 0x8) are not covered by the later masks 0x5 and 0x6.
                dirtyFlags |= isLabelEmpty ? 0x10L : 0x8L;
            }
            if (isLabelEmpty) {
                labelVisibility = 8; // GONE
            }
        }

        // For example, setImageUrl() alone leaves 0x1: 0x1 & 0x5 is non-zero, so the icon reloads,
        // while 0x1 & 0x6 is 0, so the label is untouched.
        if ((dirtyFlags & 0x5L) != 0L) {
            ImageBindingAdapters.loadImage(this.iconView, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibility);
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
            // Assignment to 0x4, which matches both the 0x5 and the 0x6 masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

    public final void setImageUrl(String variableValue) {
        this.imageUrl = variableValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
