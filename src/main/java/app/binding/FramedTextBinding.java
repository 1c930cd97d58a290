/*
 * Binds a single CharSequence into a TextView inside a FrameLayout. The text is held in mText and
 * pushed by executeBindings when bit 0x1 or the full-rebind bit 0x2 is set. Because the
 * constructor ends by invalidating, the first pass always applies the text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FramedTextBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int defaultIndex = 0;
    /**
     * Typed as CharSequence, so spanned text can be passed as well as plain strings.
     */
    public CharSequence mText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public FramedTextBinding(View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the TextView.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private FramedTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag once the view has been mapped into its slot.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CharSequence text = mText;
        // Either bit pushes the current mText; after invalidateAll the flags are 0x2, so the mask
        // matches.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
