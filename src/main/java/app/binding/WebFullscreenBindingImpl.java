/*
 * Binding for a fullscreen web view with no bound expressions. invalidateAll marks work pending
 * and requests a rebind, and executeBindings only clears the flag, so this binding never writes to
 * the web view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public final class WebFullscreenBindingImpl extends AbstractWebContentBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A lookup table of one id for slot 1; the constructor shown receives its web view
        // directly rather than through this table.
        sViewsWithIds.put(2131362865, 1);
    }

    public WebFullscreenBindingImpl(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings() stays true until D() resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    public long mDirtyFlags;
}
