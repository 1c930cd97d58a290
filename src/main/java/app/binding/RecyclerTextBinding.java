/*
 * Binding for a list with a label, built on ListBindingBase. invalidateAll sets its one dirty bit,
 * hasPendingBindings reports that bit under the object's lock, and executeBindings clears it and
 * marks the label as a heading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityUtils;

public final class RecyclerTextBinding extends ListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The label is found by id at slot 2.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.label, 2);
    }
    public long mDirtyFlags;

    public RecyclerTextBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView label) {
        super(bindingComponent, root, recyclerView, label);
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
            mDirtyFlags = 0x1L;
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
            // Copying and resetting under one lock means an invalidateAll that runs during this
            // pass is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // bit 0 is only set by a full rebind
        if ((dirtyFlags & 0x1L) != 0L) {
            AccessibilityUtils.setHeading(label);
        }
    }
}
