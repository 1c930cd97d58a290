/*
 * Concrete binding for a layout that holds only a carousel and has no variables or observed
 * fields, so a rebind only clears its pending state. invalidateAll marks it dirty and requests a
 * rebind, hasPendingBindings reports that mark, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.galmevex.views.PHECarousel;

public final class CarouselContentBinding extends CarouselBinding {

    /**
     * Maps the carousel's layout id to slot 1 of the binding array used when views are collected.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galmevex.quasalia.R.id.carousel, 1);
    }
    public long mDirtyFlags;

    public CarouselContentBinding(Object bindingComponent, View root, PHECarousel carousel) {
        super(bindingComponent, root, carousel);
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
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
