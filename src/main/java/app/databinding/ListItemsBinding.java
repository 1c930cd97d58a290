/*
 * Maps an included list layout, with its heading, info views, radio buttons, texts and clickable
 * containers, into slots through SPARSE_IDS, but binds no values to those views. Calls go in a
 * simple order: invalidateAll() marks a pass as due and requests it, executeBindings() consumes
 * the mark, and hasPendingBindings() reports whether a pass is still due.
 */
package app.databinding;

import com.galmevex.betterhealth.widgets.R;
import android.util.SparseIntArray;
import android.view.View;

public final class ListItemsBinding extends IncludedContentBinding {
    /**
     * Assigns twelve view ids to slots 1 to 12 of a mapBindings array, in the order listed.
     */
    public static final SparseIntArray SPARSE_IDS = new android.util.SparseIntArray();

    static {
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.heading, 1);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.infoViewEnd, 2);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.infoViewStart, 3);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.radioButton1, 4);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.text1, 5);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.containerClickable1, 6);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.info1, 7);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.radioButton2, 8);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.text2, 9);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.containerClickable2, 10);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.info2, 11);
        SPARSE_IDS.put(com.galmevex.betterhealth.prodkit.R.id.radioButton3, 12);
    }

    public long dirtyFlags;

    /**
     * Passes the info text container up as the third argument to IncludedContentBinding; no dirty
     * bits are set here.
     */
    public ListItemsBinding(Object obj, View bindingComponent, View infoTextContainer) {
        super(obj, bindingComponent, infoTextContainer);
    }

    /**
     * There is nothing to apply, so a pass only clears the bit that invalidateAll() set.
     */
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
            // 0x1 is the only bit ever set here. hasPendingBindings() stays true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        // No field is observed, so no change here ever marks a pass as due.
        return false;
    }
}
