/*
 * Maps a title text view and a value text view out of a three-slot layout through SPARSE_IDS and
 * hands them to TwoTextBaseBinding, without binding any data to them. invalidateAll() sets bit 0x1
 * and executeBindings() only clears it, so hasPendingBindings() is true only between those two
 * calls.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class TwoTextBinding2 extends TwoTextBaseBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // The value view goes to slot 1 and the title to slot 2. The private constructor passes
        // slot 2 first, because TwoTextBaseBinding takes the title before the value.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.valueView, 1);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.titleView, 2);
    }

    public long dirtyFlags;

    public TwoTextBinding2(View view) {
        // Chaining to a private constructor lets the array be built before super() is called.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, SPARSE_IDS));
    }

    private TwoTextBinding2(View view, Object[] bindings) {
        super(null,
                view,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;

        ConstraintLayout container =
                (ConstraintLayout) bindings[0];
        // Only the container's tag is cleared here; the two text views are reached by id.
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // The lone bit 0x1 is set here and cleared only by the next executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }

}
