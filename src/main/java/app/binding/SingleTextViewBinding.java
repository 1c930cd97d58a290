/*
 * Concrete binding for a single-label layout: each full rebind clears the label's text and moves
 * accessibility focus to it. invalidateAll sets bit 0x2, which covers both actions, and
 * executeBindings clears the flags before acting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import accessibility.AccessibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextViewBinding extends SingleTextBinding {

    /**
     * Filled once at class load with one id-to-index pair.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays zero until invalidateAll runs, because the constructor does not call it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362615, 2);
    }

    public SingleTextViewBinding(Object bindingComponent, View root
            , TextView label
    ) {
        super(bindingComponent, root
                , label
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The text is set to null on bit 0x1 or 0x2, so each full rebind empties the label.
        if ((0x3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label, null);
        }
        // Focus moves only on the full-rebind bit 0x2, after the text has been cleared.
        if ((dirtyFlags & 0x2L) != 0L) {
            AccessibilityUtils.setAccessibilityFocus(this.label);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
