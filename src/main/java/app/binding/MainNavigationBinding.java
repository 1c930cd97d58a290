/*
 * Concrete binding for the main navigation screen: the superclass holds the bottom navigation, key
 * interceptor, content view, title bar and container, and this class binds no values to them.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just clears the flags, so
 * the pass finishes without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galmevex.quasalia.views.KeyInterceptor;
import com.galmevex.views.PHEBottomNavigationView;
import com.galmevex.views.PHETitleBar;

public final class MainNavigationBinding extends NavScreenBinding {

    /**
     * Filled once at class load with four id-to-index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero after construction, because the constructor does not invalidate.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362731, 1);
        sViewsWithIds.put(2131362152, 2);
        sViewsWithIds.put(2131362814, 3);
        sViewsWithIds.put(2131362061, 4);
    }

    public MainNavigationBinding(Object bindingComponent, View root
            , PHEBottomNavigationView bottomNavigation
            , KeyInterceptor keyInterceptor
            , View contentView
            , PHETitleBar titleBar
            , FrameLayout container
    ) {
        // Passes the views to NavScreenBinding in the order received.
        super(bindingComponent, root
                , bottomNavigation
                , keyInterceptor
                , contentView
                , titleBar
                , container
        );
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a flag, so clearing them is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
