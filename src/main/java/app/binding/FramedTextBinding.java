package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.TextBindingAdapter;

/**
 * Shows one CharSequence in the TextView at slot 1 inside a FrameLayout.
 */
public final class FramedTextBinding extends d0.g_2 {

    public static final int defaultIndex = 0;
    public CharSequence mText;
    /**
     * This all-bits start value is replaced by 0x2 when the constructor calls J.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public FramedTextBinding(View root) {
        // L must return two entries: a FrameLayout at 0 and a TextView at 1.
        this(root, d0.g_2.L(root, 2, null, null));
    }

    private FramedTextBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        CharSequence text = mText;
        // Text is pushed on bit 0x1 or 0x2. J sets 0x2, so even a null mText is written on a full
        // rebind.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(this.mboundView1, text);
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
        return false;
    }
}
