/*
 * Binding for a single FrameLayout with no bound values: executeBindings only clears the flags,
 * and invalidateAll sets bit 1, so the binding reports pending work until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class SingleFrameBinding extends FrameContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps one view id to slot 1 of a mapped view array.
        sViewsWithIds.put(2131361959, 1);
    }

    public SingleFrameBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, frameLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
