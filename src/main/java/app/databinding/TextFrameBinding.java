package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.HeadingItemBaseBinding;

/**
 * Writes the heading and label views from the base class, both under one mask.
 */
public final class TextFrameBinding extends HeadingItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.heading_text, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public TextFrameBinding(Object bindingComponent, View root, TextView headingText, FrameLayout container, TextView labelText) {
        super(bindingComponent, root, headingText, container, labelText);
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both views are written together. J()'s 2 matches the 3L mask, so neither is written
        // without the other.
        if ((3L & dirtyFlags) != 0L) {
            l3.b_2.A(this.headingView, null);
            l3.b_2.A(this.labelView, null);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void J() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are replaced.
            this.mDirtyFlags = 2;
        }
        O();
    }

    @Override
    public final boolean M(int i, int i2, Object obj) {
        return false;
    }
}
