/*
 * Writes the inherited text field into the title view and hides that view when the text is empty.
 * The public constructor maps three slots with SPARSE_IDS, so the container found by id lands in
 * slot 2, and passes it and the title view up to LinearBaseBinding. invalidateAll() sets 0x2, the
 * only bit set anywhere here, so every pass rewrites both the text and the visibility.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class FrameLabelBinding extends LinearBaseBinding {
    public static final SparseIntArray SPARSE_IDS = new android.util.SparseIntArray();

    static {
        // The container is reached by its id and placed at slot 2; slot 1 is the title and slot 0
        // the frame.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.container, 2);
    }

    public long dirtyFlags;

    public FrameLabelBinding(View view) {
        // Chaining to a private constructor lets the binding array be built before super() is
        // called, which Java allows only inside the argument list.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, SPARSE_IDS));
    }

    private FrameLabelBinding(View view, Object[] bindings) {
        super(null,
                view,
                (LinearLayout) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);

        FrameLayout container = (FrameLayout) bindings[0];
        container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        boolean isTextEmpty = false;

        int titleVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null text is not treated as empty, so the title stays visible with null text; only
            // "" gives GONE.
            if (text != null) {
                isTextEmpty = text.isEmpty();
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                // The local copy gains 0x8 or 0x4, but the later test uses 0x3, so these bits do
                // not change what gets written.
                dirtyFlags |= isTextEmpty ? 0x8L : 0x4L;
            }

            if (isTextEmpty) {
                titleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
            // The visibility is always reassigned, so a title hidden earlier by "" shows again
            // once the text is non-empty and a pass runs.
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
