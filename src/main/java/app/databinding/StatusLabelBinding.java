/*
 * Clears the text of the two labels held in first and second, and hides the first one, whenever a
 * pass finds bit 1 or 2 set. invalidateAll sets bit 2, so a full refresh does this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class StatusLabelBinding extends BasePairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Four view ids map to slots 3 to 6 of a mapped view array.
        sViewsWithIds.put(2131362816, 3);
        sViewsWithIds.put(2131362748, 4);
        sViewsWithIds.put(2131362747, 5);
        sViewsWithIds.put(2131362219, 6);
    }

    public StatusLabelBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, textView, textView2);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.first, null);
            ((TextView) this.first).setVisibility((flags & 3) != 0 ? 8 : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.second, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
