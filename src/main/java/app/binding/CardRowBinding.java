/*
 * Binding for a layout with no variables: invalidateAll stores the single bit 0x1 and requests a
 * rebind, executeBindings only clears the bits, and hasPendingBindings reports whether that empty
 * pass is still due. The static map gives the layout mapper array slots 1 and 2 for two views it
 * finds by id; this class keeps no field for either.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class CardRowBinding extends SimpleBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public CardRowBinding(final int n, final View view, final Object o) {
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
        (viewIdToIndex = new SparseIntArray()).put(2131362217, 1);
        CardRowBinding.viewIdToIndex.put(2131362616, 2);
    }
}
