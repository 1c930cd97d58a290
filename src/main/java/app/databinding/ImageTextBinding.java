/*
 * Binds a layout with a label and an arrow image under a ConstraintLayout root. It writes no view
 * properties. The constructor maps three view slots, hands the label to BaseTextBinding, tags the
 * root with the binding and calls invalidateAll(). From then on the dirty flags only control
 * whether hasPendingBindings() reports work, and executeBindings() clears them.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding extends BaseTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() in the constructor overwrites this with 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public ImageTextBinding(View view) {
        // The id table lets mapBindings place the arrow in slot 1 and the label in slot 2 by id;
        // the root takes slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ImageTextBinding(View view, Object[] os) {
        super(null, view, (TextView) os[2]);
        ImageView imageView = (ImageView) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        // invalidateAll() sets the flags to 1 and requests a rebind, so the binding starts out
        // pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flush writes nothing; it only clears the flags under the lock.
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
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
