package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * No expressions are bound: D() only clears the flags and M() never reports a change.
 */
public final class WebFullscreenBindingImpl extends AbstractWebContentBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362865, 1);
    }

    public WebFullscreenBindingImpl(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    @Override
    public final void J() {
        synchronized(this) {
                // After this, H() stays true until D() resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean H() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void D() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    public long mDirtyFlags;
}
