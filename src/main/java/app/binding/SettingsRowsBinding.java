/*
 * Binding without variables: invalidateAll stores bit 0x1 and requests a rebind, and
 * executeBindings clears the bits without touching any view, so hasPendingBindings is true only
 * between the two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SettingsRowsBinding extends SimpleBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public SettingsRowsBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362778, 1);
        // Five views found by id get array slots 1 to 5 in order for the layout mapper; this class
        // keeps no field for any of them.
        SettingsRowsBinding.viewIdToIndex.put(2131362779, 2);
        SettingsRowsBinding.viewIdToIndex.put(2131362780, 3);
        SettingsRowsBinding.viewIdToIndex.put(2131362338, 4);
        SettingsRowsBinding.viewIdToIndex.put(2131362575, 5);
    }
}
