package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import d0.g_2;
import l3.b_2;

/**
 * Binds text to the title view. Bits: text 0x1, full rebind 0x2.
 */
public final class FrameLabelBinding extends LinearBaseBinding {
    public static final SparseIntArray SPARSE_IDS = new android.util.SparseIntArray();

    static {
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.container, 2);
    }

    public long dirtyFlags;

    public FrameLabelBinding(View view) {
        // The bindings array is built once and handed to the private constructor, because Java
        // requires super(...) first and the array must exist before it.
        this(view, g_2.L(view, 3, null, SPARSE_IDS));
    }

    private FrameLabelBinding(View view, Object[] bindings) {
        // Index 2 is the LinearLayout mapped from R.id.container, index 1 is the title, and index
        // 0 is the root FrameLayout.
        super(null,
                view,
                (LinearLayout) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);

        FrameLayout container = (FrameLayout) bindings[0];
        container.setTag(null);

        R(view);
        J();
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        boolean isTextEmpty = false;

        int titleVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0L) {
            if (text != null) {
                isTextEmpty = text.isEmpty();
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= isTextEmpty ? 0x8L : 0x4L;
            }

            // Empty text hides the title (GONE). Null text leaves isTextEmpty false, so the title
            // stays VISIBLE.
            if (isTextEmpty) {
                titleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            b_2.A(this.titleView, text);
            this.titleView.setVisibility(titleVisibility);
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
            dirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final boolean M(int fieldId, int localIndex, Object value) {
        return false;
    }
}
