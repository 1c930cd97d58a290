/*
 * Concrete binding for the two-button dialog layout, whose only binding work is moving
 * accessibility focus to the message view on a full rebind. invalidateAll sets bit 0x1 and
 * schedules the pass, and executeBindings clears the flags before acting on that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import accessibility.AccessibilityUtils;

public final class DualButtonDialogBinding extends DualActionBinding {

    /**
     * Filled once at class load with three id-to-index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at zero because the constructor does not invalidate, so no pass is pending until
     * invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362062, 2);
        sViewsWithIds.put(2131362063, 3);
        sViewsWithIds.put(2131362065, 4);
    }

    public DualButtonDialogBinding(View root
            , TextView titleView
            , TextView messageView
            , AppCompatButton firstButton
            , AppCompatButton secondButton
            , Object bindingComponent
    ) {
        // Forwards the views in the order it received them, which matches the superclass parameter
        // order.
        super(root
                , titleView
                , messageView
                , firstButton
                , secondButton
                , bindingComponent
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x1, so focus moves to the message once per full rebind.
        if ((dirtyFlags & 0x1L) != 0L) {
            AccessibilityUtils.setAccessibilityFocus(this.messageView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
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
}
