/*
 * Binds an item built on HeadingItemBaseBinding with a heading text, a container frame and a
 * label. Each flush takes and clears the dirty bits under the lock. When bit 1 or 2 was set, it
 * writes null text to both the heading view and the label view. invalidateAll() sets 2 and
 * requests a rebind, and hasPendingBindings() reports any remaining bit.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.HeadingItemBaseBinding;

public final class TextFrameBinding extends HeadingItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The heading text and container ids map to slots 3 and 4.
        sViewsWithIds.put(R.id.heading_text, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public TextFrameBinding(Object bindingComponent, View root, TextView headingText, FrameLayout container, TextView labelText) {
        super(bindingComponent, root, headingText, container, labelText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and resetting inside one synchronized block keeps a concurrent invalidate for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both views are written together. invalidateAll()'s 2 matches the 3L mask, so neither is written
        // without the other.
        if ((3L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, null);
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
            // 2 passes the 3 mask in executeBindings(), so the next flush writes both text views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, so no field change schedules a rebind.
        return false;
    }
}
