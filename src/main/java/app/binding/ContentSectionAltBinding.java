package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Same shape as the other content-section binding: no variables, main content at slot 1 and footer
 * at slot 2.
 */
public final class ContentSectionAltBinding extends SimpleBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galmevex.quasalia.R.id.mainContent, 1);
        sViewsWithIds.put(com.galmevex.quasalia.R.id.footerView, 2);
    }
    public long mDirtyFlags;

    public ContentSectionAltBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void D() {
        // Only clears the dirty flag, so H() then reports no pending work.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
