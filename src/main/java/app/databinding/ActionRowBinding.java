package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.button.BHButton;

/**
 * Binds a title, a button and a subtitle from a four-slot view array. J sets dirty bit 2, and D
 * handles both bits 1 and 2 under mask 3.
 */
public final class ActionRowBinding extends d0.g_2 {
    public final BHButton actionButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public long dirtyFlags;

    public ActionRowBinding(View view) {
        Object[] views = d0.g_2.L(view, 4, null, null);
        TextView textView = (TextView) views[2];
        BHButton button = (BHButton) views[1];
        TextView textView2 = (TextView) views[3];
        super(0, view, null);
        // Starts with every bit set, so H reports pending work until the first D. The J call below
        // replaces this with 2.
        this.dirtyFlags = -1L;
        this.titleView = textView;
        this.actionButton = button;
        this.subtitleView = textView2;
        textView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        button.setTag(null);
        textView2.setTag(null);
        R(view);
        J();
    }

    /**
     * Takes and clears the flags under the lock. A change made during the pass sets bits for the
     * next pass and is not lost.
     */
    @Override
    public final void D() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            l3.b_2.A(this.titleView, null);
            l3.b_2.A(this.actionButton, null);
            l3.b_2.A(this.subtitleView, null);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void J() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
