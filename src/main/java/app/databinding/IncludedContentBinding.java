package app.databinding;

import android.view.View;

/**
 * The first super argument is 1 when the content is a ShareCardBinding and 0 when it is a plain
 * View.
 */
public abstract class IncludedContentBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final Object contentBinding;

    public IncludedContentBinding(Object obj, View view, ShareCardBinding shareCardBinding) {
        super(obj, view, 1);
        this.contentBinding = shareCardBinding;
    }

    public IncludedContentBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.contentBinding = view2;
    }
}
