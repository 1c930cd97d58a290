package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
   Binding for a single text view placed inside a frame layout.
*/
public final class HeaderTextBinding extends d0.g_2 {
    public static final int DEFAULT_VALUE;
    // value fields
    public CharSequence mTextValue;
    /**
     * Bit 0x1 belongs to the text and bit 0x2 to the initial pass. The -1 start holds until J()
     * sets 0x2 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderTextBinding(View root) {
        this(root, d0.g_2.L(root, 2, null, null));
    }

    private HeaderTextBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        R(root);
        J();
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CharSequence text = mTextValue;
        // The 0x3 mask writes the text on the initial pass even while mTextValue is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            l3.b_2.A(mboundView1, text);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        // There are no observed values, so no change ever marks this binding dirty.
        return false;
    }
}
