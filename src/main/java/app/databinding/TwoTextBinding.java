/*
 * Tracks dirty state for a layout with a text and a hint view without writing any view property.
 * The constructor passes its arguments straight to SimpleBindingBase. invalidateAll() sets the
 * flags to 1 and requests a rebind, executeBindings() only clears them, and hasPendingBindings()
 * reports whether they are nonzero.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;

import app.binding.SimpleBindingBase;

public final class TwoTextBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The text and hint ids map to slots 1 and 2.
        sViewsWithIds.put(R.id.pair_text, 1);
        sViewsWithIds.put(R.id.pair_text_hint, 2);
    }

    public TwoTextBinding(int i, View view, Object bindingComponent) {
        super(i, view, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        // No view is written; the flush only zeroes the flags under the lock.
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
        // Always false, so no field change marks this binding dirty.
        return false;
    }
}
