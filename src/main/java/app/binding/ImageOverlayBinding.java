/*
 * Binding for an image layout that pushes no values: executeBindings only clears the flags.
 * invalidateAll sets bit 0x1 and schedules a pass, so hasPendingBindings reports true until that
 * pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageOverlayBinding extends ImageViewBinding {

    /**
     * Filled once at class load with three id-to-index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays zero until invalidateAll runs, because the constructor does not call it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(2131362382, 2);
        sViewsWithIds.put(2131362384, 3);
    }

    public ImageOverlayBinding(Object bindingComponent, View root
            , ImageView imageView
    ) {
        super(bindingComponent, root
                , imageView
        );
    }

    @Override
    public final void executeBindings() {
        // No view depends on any bit, so the flags are simply cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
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
