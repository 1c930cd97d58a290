package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes its three arguments unchanged to ViewDataBinding, for bindings that add no fields of
 * their own.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public SimpleBindingBase(final int n, final View view, final Object o) {
        super(o, view, n);
    }
}
