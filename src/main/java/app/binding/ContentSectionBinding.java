/*
 * Binding for a layout with mainContent and footerView and no expressions, built on
 * SimpleBindingBase. invalidateAll sets the single dirty bit and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Nothing is observed, so
 * onFieldChange returns false for every field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContentSectionBinding extends SimpleBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 hold mainContent and footerView.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.mainContent, 1);
        sViewsWithIds.put(com.galmevex.quasalia.R.id.footerView, 2);
    }
    public long mDirtyFlags;

    public ContentSectionBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
        // Nothing is bound, so executing only clears the pending flag set by invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
