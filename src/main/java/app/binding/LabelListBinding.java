/*
 * Binds a list screen's empty-state text from the mSubtitle held in ListBinding. invalidateAll
 * sets bit 0x2, and executeBindings copies and clears the flags and writes the subtitle into
 * emptyView. On a full rebind it also marks emptyView as a heading with text scale 1.0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityUtils;
import app.adapters.TextBindingAdapter;

public final class LabelListBinding extends ListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // emptyView takes slot 2 and recyclerView slot 3.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.emptyView, 2);
        sViewsWithIds.put(com.galmevex.quasalia.R.id.recyclerView, 3);
    }
    public long mDirtyFlags;

    public LabelListBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, recyclerView, emptyView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Assigning mSubtitle directly sets no dirty bit; it reaches emptyView only on a pass with
        // bit 0x1 or 0x2.
        String subtitle = mSubtitle;

        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, subtitle);
        }
        // The heading and scale are applied only on a full rebind, not each time the subtitle is
        // written.
        if ((dirtyFlags & 0x2L) != 0L) {
            AccessibilityUtils.setHeading(this.emptyView);
            AccessibilityUtils.setTextScale(this.emptyView, 1.0);
        }
    }
}
