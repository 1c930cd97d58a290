/*
 * Tracks only the dirty state of a frame holder layout. invalidateAll() sets the flags to 1 and
 * asks for a rebind. executeBindings() resets them without touching any view, and
 * hasPendingBindings() reports whether they are nonzero. The static map assigns one layout id to
 * slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameHolderBinding extends FrameContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361984, 1);
    }

    public FrameHolderBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the flush amounts to zeroing the flags under the lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings() report pending work until D() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, so a field change never schedules a rebind.
        return false;
    }
}
