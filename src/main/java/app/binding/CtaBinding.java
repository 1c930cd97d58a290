/*
 * Binds a header made of a title, a subtitle and a button, whose views arrive through the
 * superclass constructor. Its only binding work is moving accessibility focus to the subtitle on a
 * full rebind, which invalidateAll triggers by setting bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import accessibility.AccessibilityUtils;

public final class CtaBinding extends HeaderButtonBinding {

    /**
     * Filled once at class load with two id-to-index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays zero until invalidateAll runs, because the constructor does not call it; until then
     * hasPendingBindings reports false.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361932, 2);
        sViewsWithIds.put(2131362134, 3);
    }

    public CtaBinding(Object bindingComponent, View root
            , TextView titleView
            , TextView subtitleView
            , AppCompatButton actionButton
    ) {
        super(bindingComponent, root
                , titleView
                , subtitleView
                , actionButton
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 0x1, so focus moves once per full rebind and not on other
        // passes.
        if ((dirtyFlags & 0x1L) != 0L) {
            AccessibilityUtils.setAccessibilityFocus(this.subtitleView);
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
