package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TextBindingAdapter;

/**
 * Row with a text label at slot 1 and a clickable view at slot 2. Text and listener are rebound
 * independently.
 */
public final class ActionRowBinding extends d0.g_2 {

    public static final int defaultIndex = 0;
    public String mText;
    public View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, but the constructor's J call replaces this with 0x4 before any
     * bind.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ActionRowBinding(View root) {
        // L is asked for 3 entries. Indices 0 to 2 are cast to a LinearLayout and two TextViews,
        // in that order.
        this(root, d0.g_2.L(root, 3, null, null));
    }

    private ActionRowBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        // The listener uses bits 0x1 and 0x4, the text uses 0x2 and 0x4. setClickListener alone
        // never touches the text, while J rebinds both.
        long listenerFlags = 0x5L & dirtyFlags;
        if ((dirtyFlags & 0x6L) != 0L) {
            TextBindingAdapter.setText(this.mboundView1, text);
        }
        if (listenerFlags != 0L) {
            this.mboundView2.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x4L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR-ing keeps any other bits already pending.
            mDirtyFlags |= 0x1L;
        }
        v(44);
        O();
    }
}
