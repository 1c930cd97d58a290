/*
 * Binding for a placeholder row inflated from item_unknown, with no variables and no bound views.
 * Its only state is mDirtyFlags: inflate and invalidateAll set it, hasPendingBindings reports it,
 * and executeBindings resets it to zero.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.galmevex.quasalia.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public long mDirtyFlags;

    static {
        sEmpty = 0;
    }

    public EmptyStateBinding(int localFieldCount, View root, Object bindingComponent) {
        // The argument order differs from the base constructor, which takes bindingComponent first
        // and the local field count last.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_unknown, parent, attach);
        EmptyStateBinding binding = new EmptyStateBinding(0, view, null);
        // Marks every bit dirty, so hasPendingBindings returns true until executeBindings runs; no
        // rebind is requested here.
        binding.mDirtyFlags = -1L;
        return binding;
    }
}
