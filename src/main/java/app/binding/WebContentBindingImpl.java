package app.binding;

import android.view.View;

/**
 * Only holds the WebView. No expressions are bound, so D() just clears the flags.
 */
public final class WebContentBindingImpl extends androidx.databinding.ViewDataBinding  {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public long mDirtyFlags;
    public final android.webkit.WebView webView;

    public WebContentBindingImpl(Object bindingComponent, View root, android.webkit.WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings() report pending work until the next D() clears it.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}
