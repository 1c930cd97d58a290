package app.databinding;

import android.view.View;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the title field to one HeadingTextView. invalidateAll() sets bit 0x2, the full-rebind bit, and the
 * update mask 0x3 always includes it.
 */
public final class HeadingBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_FLAGS = 0;
    public final HeadingTextView heading;
    public long dirtyFlags;
    public String title;

    public HeadingBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 1, null, null);

        dirtyFlags = -1L;

        heading = (HeadingTextView) bindings[0];
        this.heading.setTag((Object) null);

        setRootTag(bindingComponent);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Read and clear under one lock, so a bit a setter adds after this point is kept for the
        // next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;

        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int localIndex) {
        return false;
    }
}
