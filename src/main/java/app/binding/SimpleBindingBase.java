package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes its three arguments unchanged to ViewDataBinding, for bindings that add no fields of
 * their own.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
