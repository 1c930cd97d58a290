package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
   Binding for a single text view placed inside a frame layout.
*/
public final class HeaderTextBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_VALUE;
    // value fields
    public CharSequence mTextValue;
    /**
     * Bit 0x1 belongs to the text and bit 0x2 to the initial pass. The -1 start holds until invalidateAll()
     * sets 0x2 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderTextBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private HeaderTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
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
        CharSequence text = mTextValue;
        // The 0x3 mask writes the text on the initial pass even while mTextValue is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, text);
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
        // There are no observed values, so no change ever marks this binding dirty.
        return false;
    }
}
