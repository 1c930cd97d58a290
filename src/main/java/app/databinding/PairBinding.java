/*
 * Binding with no bound values: executeBindings only clears the flags, and invalidateAll sets bit
 * 1, so hasPendingBindings is true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.SimpleBindingBase;

public final class PairBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps two view ids to slots 1 and 2 of a mapped view array.
        sViewsWithIds.put(2131362072, 1);
        sViewsWithIds.put(2131362071, 2);
    }

    public PairBinding(int i, View view, Object obj) {
        super(i, view, obj);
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
