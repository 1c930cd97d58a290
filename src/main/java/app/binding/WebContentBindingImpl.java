package app.binding;

import android.view.View;

/**
 * Only holds the WebView. No expressions are bound, so D() just clears the flags.
 */
public final class WebContentBindingImpl extends d0.g_2  {

    public long mDirtyFlags;
    public final android.webkit.WebView webView;

    public WebContentBindingImpl(Object bindingComponent, View root, android.webkit.WebView webView) {
        super(0, root, bindingComponent);
        this.webView = webView;
    }

    @Override
    public final void J() {
        synchronized(this) {
                // Setting 0x1 makes H() report pending work until the next D() clears it.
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
}
