package app.binding;

import android.view.View;

/**
 * Wraps a single WebView and passes 0 observed slots.
 */
public abstract class AbstractWebContentBinding extends d0.g_2 {

    public final android.webkit.WebView webView;

    public AbstractWebContentBinding(Object _bindingComponent, View _root,
        android.webkit.WebView webView
      ) {
        super(0, _root, _bindingComponent);
        this.webView = webView;
    }


}
