package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SimpleBindingBase;
import d0.g_2;

/**
 * Only the root layout is updated. The two mapped text views are looked up but never written.
 */
public final class TextPairBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
    }

    public TextPairBinding(View view) {
        super(0, view, null);
        // J() at the end of the constructor overwrites this with 2.
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root, and 1 and 2 are the ids registered in sViewsWithIds.
        Object[] os = g_2.L(view, 3, null, sViewsWithIds);
        TextView textView = (TextView) os[2];
        TextView textView2 = (TextView) os[1];
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        R(view);
        J();
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Clears the root's content description only when bit 1 or 2 is dirty and g_2.m is at
        // least 4.
        if ((3L & dirtyFlags) != 0L && g_2.m >= 4) {
            this.rootLayout.setContentDescription(null);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void J() {
        synchronized (this) {
            // 2 lies inside the 3L mask, so the next D() reaches the description step.
            this.mDirtyFlags = 2;
        }
        O();
    }

    @Override
    public final boolean M(int i, int i2, Object obj) {
        return false;
    }
}
