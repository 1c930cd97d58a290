/*
 * Shows the string in the public data field in a label inside a LinearLayout, and hides the label
 * when that string is empty. The field has no setter that marks the binding dirty. After assigning
 * data, a caller must invalidate the binding before executeBindings() will read it.
 * invalidateAll() sets bit 2, which passes the 3 mask, so the next flush writes the text and
 * visibility together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LinearTextBinding extends BaseLinearTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() in the constructor overwrites this with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361959, 2);
    }

    public LinearTextBinding(View view) {
        // The id table puts the LinearLayout in slot 2; the label takes slot 1 and the FrameLayout
        // root slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private LinearTextBinding(View view, Object[] os) {
        super(null, view, (LinearLayout) os[2], (TextView) os[1]);
        this.label.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps an invalidate made during the write
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.data;
        int visibility = View.VISIBLE;
        long textFlags = dirtyFlags & 3L;
        if (textFlags != 0L) {
            // Only a non-null empty string hides the label. For example, "" gives GONE, while null
            // counts as not empty and stays VISIBLE with null text.
            boolean isEmpty = str != null ? str.isEmpty() : false;
            // The 8 and 4 bits lie outside the 3 mask tested next, so they only mark which branch
            // was taken.
            dirtyFlags |= isEmpty ? 8L : 4L;
            if (isEmpty) {
                visibility = View.GONE;
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, str);
            // The visibility is written with the text, so a label hidden for "" reappears once
            // data is non-empty and the binding is invalidated.
            this.label.setVisibility(visibility);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
