package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d0.g_2;

public final class TwoTextBinding2 extends TwoTextBaseBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.valueView, 1);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.titleView, 2);
    }

    public long dirtyFlags;

    public TwoTextBinding2(View view) {
        // The array is built once and passed to the private constructor, because super(...) must
        // come first.
        this(view, g_2.L(view, 3, null, SPARSE_IDS));
    }

    /**
     * Index 2 is titleView and index 1 is valueView, matching SPARSE_IDS. Index 0 is the root
     * ConstraintLayout.
     */
    private TwoTextBinding2(View view, Object[] bindings) {
        super(null,
                view,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;

        ConstraintLayout container =
                (ConstraintLayout) bindings[0];
        container.setTag(null);
        R(view);
        J();
    }

    /**
     * No variables are bound, so a pass only clears the flags.
     */
    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean M(int fieldId, int localIndex, Object value) {
        return false;
    }

}
