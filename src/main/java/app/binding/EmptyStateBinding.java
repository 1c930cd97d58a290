package app.binding;

import android.view.View;

import d0.g_2;

/**
 * Binding with no variables and no views to update; the dirty flag only records that a rebind was
 * requested.
 */
public final class EmptyStateBinding extends g_2 {

    public static final int sEmpty;
    public long mDirtyFlags;

    static {
        sEmpty = 0;
    }

    public EmptyStateBinding(int localFieldCount, View root, Object bindingComponent) {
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
        // Nothing is bound, so executing just clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
