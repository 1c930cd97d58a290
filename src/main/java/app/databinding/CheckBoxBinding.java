package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.galmevex.betterhealth.widgets.checkbox.BHCheckBox;

import l3.a_2;
import l3.b_2;

public final class CheckBoxBinding extends IncludedContentBinding {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    static {
        // infoView maps to binding index 2. No field here holds that view.
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.infoView, 2);
    }

    public long dirtyFlags;

    public CheckBoxBinding(Object obj, View view, View bindingComponent) {
        super(obj, view, bindingComponent);
    }

    @Override
    public final void D() {
        // Snapshot and clear under the lock, so a bit set after this point is kept for the next
        // pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = null;
        boolean isChecked = false;

        if ((dirtyFlags & 0x3L) != 0L) {
            a_2.A((BHCheckBox) contentBinding, isChecked);
            ((BHCheckBox) contentBinding).setEnabled(false);
            b_2.A((BHCheckBox) contentBinding, text);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    /**
     * Bit 0x2 is the only bit set here, and it lies inside the 0x3 mask that D() tests.
     */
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
