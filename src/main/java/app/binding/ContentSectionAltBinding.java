/*
 * Binding for a section with a main content view and a footer but no bound expressions, built on
 * SimpleBindingBase. Its only state is one dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it under the object's lock, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContentSectionAltBinding extends SimpleBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mainContent gets slot 1 and footerView slot 2 in the binding array.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.mainContent, 1);
        sViewsWithIds.put(com.galmevex.quasalia.R.id.footerView, 2);
    }
    public long mDirtyFlags;

    public ContentSectionAltBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
        // No observables are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the dirty flag, so hasPendingBindings() then reports no pending work.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
