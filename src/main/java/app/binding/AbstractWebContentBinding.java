package app.binding;

import android.view.View;

/**
 * Wraps a single WebView and passes 0 observed slots.
 */
public abstract class AbstractWebContentBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public final android.webkit.WebView webView;

    public AbstractWebContentBinding(Object _bindingComponent, View _root,
        android.webkit.WebView webView
      ) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }


}
