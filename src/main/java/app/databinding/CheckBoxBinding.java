/*
 * On each matching pass, resets the check box held in the inherited contentBinding: it is left
 * unchecked, disabled and with null text. Only invalidateAll() sets a bit (0x2), and this class's
 * constructor sets none itself.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;

import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class CheckBoxBinding extends IncludedContentBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // Puts the info view's id at slot 2 of a mapBindings array.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.infoView, 2);
    }

    public long dirtyFlags;

    public CheckBoxBinding(Object obj, View view, View bindingComponent) {
        super(obj, view, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = null;
        boolean isChecked = false;

        if ((dirtyFlags & 0x3L) != 0L) {
            // contentBinding is cast each time, so it must hold a BHCheckBox or the cast throws
            // ClassCastException.
            CompoundButtonBindingAdapter.setChecked((BHCheckBox) contentBinding, isChecked);
            ((BHCheckBox) contentBinding).setEnabled(false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((BHCheckBox) contentBinding, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment of the lone bit 0x2, which the 0x3 mask matches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
