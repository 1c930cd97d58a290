/*
 * Binds a ConstraintLayout root that holds two text views. The constructor maps three slots by id,
 * keeps only the root, tags it with the binding and invalidates. executeBindings() later clears
 * the dirty bits under the lock. When bit 1 or 2 was set, it resets the root's content
 * description, gated on the build SDK value. invalidateAll() stores 2 and requests a rebind.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SimpleBindingBase;
import androidx.databinding.ViewDataBinding;

public final class TextPairBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
    }

    public TextPairBinding(View view) {
        // The base class receives 0, the root view and a null component.
        super(0, view, null);
        // invalidateAll() at the end of the constructor overwrites this with 2.
        this.mDirtyFlags = -1;
        // The id table places the first text in slot 1 and the second in slot 2; the root takes
        // slot 0.
        Object[] os = ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds);
        TextView textView = (TextView) os[2];
        TextView textView2 = (TextView) os[1];
        this.rootLayout = (ConstraintLayout) os[0];
        // The root's tag is cleared before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The read and reset share one lock, so a bit set while the description is written stays
        // for the next flush.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Clears the root's content description only when bit 1 or 2 is dirty and ViewDataBinding.getBuildSdkInt() is at
        // least 4.
        if ((3L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(null);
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
            // 2 satisfies the 3 mask in executeBindings(), so the next flush clears the content
            // description when the SDK check passes.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
