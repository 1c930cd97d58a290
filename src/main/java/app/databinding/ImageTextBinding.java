package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d0.g_2;

public final class ImageTextBinding extends BaseTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * J() in the constructor overwrites this with 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public ImageTextBinding(View view) {
        // Three slots: 0 ConstraintLayout root, 1 arrow image, 2 label, with ids from
        // sViewsWithIds.
        this(view, g_2.L(view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ImageTextBinding(View view, Object[] os) {
        // Slot 2 must hold a TextView, or the cast throws.
        super(null, view, (TextView) os[2]);
        ImageView imageView = (ImageView) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        R(view);
        J();
    }

    @Override
    public final void D() {
        // Only clears the flags. The label and arrow are never written here.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        O();
    }

    @Override
    public final boolean M(int i, int i2, Object obj) {
        return false;
    }
}
